package gameplay.casinomobile.navigation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import butterknife.Unbinder;
import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import retrofit2.Call;
import retrofit2.Callback;

public abstract class BaseFragment extends Fragment implements NavigatedFragment, MenuFragment, BackHandledFragment {

	/**
	 * Attaching to any host that is not a BaseActivity throws at once rather than failing later.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (!(context instanceof BaseActivity)) {
			throw new RuntimeException(context.toString() + " must extends from BaseActivity");
		}
	}

	/**
	 * Defaults: no nav bars, no title, no back handling and not a root, so back presses fall
	 * through to the router's stack handling.
	 */
	@Override
	public boolean displayNavBar() {
		return false;
	}

	@Override
	public String getNavBarTitle() {
		return null;
	}

	@Override
	public boolean displayBottomNavBar() {
		return false;
	}

	@Override
	public void onBackPressed() {

	}

	@Override
	public boolean isRoot() {
		return false;
	}

	@Override
	public boolean handleBackPressed() {
		return false;
	}

	/**
	 * The request sent by enqueueForView and the view's binding. Both are released when the view
	 * is destroyed; the next onCreateView sends the request again.
	 */
	private Call<?> viewCall;
	protected Unbinder unbinder;

	protected <T> void enqueueForView(Call<T> call, Callback<T> callback) {
		viewCall = call;
		call.enqueue(callback);
	}

	@Override
	public void onDestroyView() {
		if (viewCall != null) {
			viewCall.cancel();
			viewCall = null;
		}
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
		super.onDestroyView();
	}

	/**
	 * Tells the user that a list screen's request failed. Nothing shows once the view is gone, as
	 * after a request cancelled by onDestroyView.
	 */
	protected void showLoadListFailed() {
		if (getContext() != null && getView() != null) {
			Toast.makeText(getContext(), R.string.load_list_failed, Toast.LENGTH_SHORT).show();
		}
	}
}
