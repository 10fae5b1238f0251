// Stand-in for android.databinding.DataBindingComponent, which the Android Gradle plugin generates
// for each app (no build here does): the databinding library 9.5.0 on the class path needs it.
// The app declares no binding adapters, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
