/*
 * Adds the logo click binding on top of the Baccarat bindings. The constructor looks up the logo
 * in the source view and routes its debounced clicks to logoClick. unbind detaches the listener,
 * drops the references and then lets the parent clear its own bindings.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class Fabulous4Game_ViewBinding extends BaccaratGame_ViewBinding {
    private Fabulous4Game target;

    private View view2131296724;

    public Fabulous4Game_ViewBinding(Fabulous4Game target) {
        this(target, target);
    }

    public Fabulous4Game_ViewBinding(final Fabulous4Game target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout has no logo view, so this layout must contain it.
        view = Utils.findRequiredView(source, R.id.fabulous4_logo, "method 'logoClick'");
        view2131296724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logoClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Fabulous4Game target = this.target;
        // A second unbind call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131296724.setOnClickListener(null);
        view2131296724 = null;

        // The parent is unbound last, after this class has released its own view.
        super.unbind();
    }
}
