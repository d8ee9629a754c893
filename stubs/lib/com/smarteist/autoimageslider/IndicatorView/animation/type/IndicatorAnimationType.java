/* Stand-in for com.github.smarteist:autoimageslider, which no registry here serves: a frame that shows its
 * adapter's pages one at a time and moves on by itself. Only the members this app calls. */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
