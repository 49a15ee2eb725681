package i2;

import androidx.viewbinding.ViewBinding;

/**
 * The view-binding interface under its renamed name: every binding that implements it hands back
 * its root view through {@link ViewBinding#getRoot()}.
 */
public interface a_2 extends ViewBinding {
}
