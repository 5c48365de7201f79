// Stands in for FishBun's Glide image adapter (thumbnail loader); the system picker needs none.
package com.sangcomz.fishbun.adapter.image.impl;

public class GlideAdapter {
}
