// Stand-in for android.viewbinding.ViewBinding (androidx viewbinding / the Android Gradle plugin's
// generated code): the databinding library 9.5.0 on the class path implements it, but it is not
// served on Maven Central with the support-library package names.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
