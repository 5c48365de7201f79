// Stands in for Glide's DataSource: where a loaded picture came from.
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL, REMOTE
}
