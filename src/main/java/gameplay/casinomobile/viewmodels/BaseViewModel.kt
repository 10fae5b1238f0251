/*
 * Open base class through which view models notify data-bound views of property changes.
 */
package gameplay.casinomobile.viewmodels

import android.databinding.BaseObservable

open class BaseViewModel : BaseObservable()
