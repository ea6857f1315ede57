/*
 * Wraps one of several main-screen actions in a no-argument function object chosen by kind, so the
 * adapter's holders can keep it and invoke it later. The host must be a MainActivity for every
 * kind except the view-model lookup, or the cast throws a ClassCastException. Invoking it fires an
 * activity action, builds the main layout binding, or fetches a view model from the host's store.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.statuses

import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import com.elrevio.whatsappdownloader.MainActivity
import com.elrevio.whatsappdownloader.databinding.ActivityMainBinding

// What invoke() does depends on kind: 0 asks for storage permissions, 1 opens the store page,
// 2 inflates the main layout, any other kind returns the view model holding the saved state handles.
class MainScreenFactory(val kind: Int, val host: ViewModelStoreOwner) : () -> Any {

    /**
     * Kind 0 launches the host's permission launcher with both storage permissions. Every other
     * kind, including 2 or more if this is called directly, opens the store page in a separate
     * document task that stays out of the back history.
     */
    fun runAction() { when(kind){

        0 -> (host as MainActivity).permissionRequester.launch(
            arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))

        else -> (host as MainActivity).startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW,
            android.net.Uri.parse("https://apps.rustore.ru/app/com.elrevio.whatsappdownloader")).addFlags(
            android.content.Intent.FLAG_ACTIVITY_NO_HISTORY or android.content.Intent.FLAG_ACTIVITY_NEW_DOCUMENT or android.content.Intent.FLAG_ACTIVITY_MULTIPLE_TASK))
        }}

    /**
     * The return type is Any so that one class can serve every kind. For kinds 0 and 1 the result
     * is just the Unit from runAction.
     */
    override fun invoke(): Any =  when(kind){
        0, 1 -> runAction()
        2 -> {val binding = ActivityMainBinding.inflate((host as MainActivity).layoutInflater)
            binding}
        else -> {
            val initializers = ArrayList<ViewModelInitializer<*>>()
            initializers.add(ViewModelInitializer(SavedStateHandlesVM::class.java) { SavedStateHandlesVM() })
            // Looking up by this fixed key returns any SavedStateHandlesVM already stored under it
            // in the host's store. The initializer runs only when none exists yet.
            ViewModelProvider(host, InitializerViewModelFactory(*initializers.toTypedArray()))
                .get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java)
        }
    }

}
