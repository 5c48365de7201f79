// Stands in for FishBun's Glide image adapter (thumbnail loader); the system picker needs none.
package com.sangcomz.fishbun.a.a.a;

public class a_2 {
}
