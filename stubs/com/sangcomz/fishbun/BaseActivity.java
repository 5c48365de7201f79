// Stands in for fishbun's activity base class: an AppCompatActivity that adds nothing here.
package com.sangcomz.fishbun;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
