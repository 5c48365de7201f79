// Stands in for fishbun's activity base class: an AppCompatActivity that adds nothing here.
package com.sangcomz.fishbun;

import androidx.appcompat.app.m;

public class a_2 extends m {
}
