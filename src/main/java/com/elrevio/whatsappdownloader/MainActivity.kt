/*
 * Shows WhatsApp status media from a storage folder the user grants as a two-column grid.
 * Activity, permission and fragment results go to MainActivityCallback instances, told apart by an
 * integer code. requestDirectoryPermission opens the folder picker, and once treeUri is set and
 * the list starts with EmptyStateItem, onResume rebuilds the list from listMediaFiles. List
 * changes go through updateDocuments, which keeps documents and the adapter's contents in step.
 */
package com.elrevio.whatsappdownloader

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.GridLayoutManager
import com.elrevio.whatsappdownloader.databinding.ActivityMainBinding
import app.statuses.ListEntry
import app.statuses.MainActivityCallback
import app.statuses.MainScreenFactory
import app.statuses.RateUsItem
import app.statuses.EmptyStateItem
import app.statuses.HeaderItem
import app.statuses.StatusItem
import app.statuses.StatusesActionsSheet
import app.statuses.StatusesAdapter
import app.statuses.StatusesSpanSizeLookup
import app.statuses.WhatsAppLauncher
import java.io.File

class MainActivity : AppCompatActivity() {

    val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * The click lambda opens StatusesActionsSheet with the tapped item's URI stored as a string
     * under "URI_KEY".
     */
    @JvmField val adapter = StatusesAdapter(
        MainScreenFactory(0, this),
        { uri -> StatusesActionsSheet().apply { arguments = bundleOf("URI_KEY" to uri.toString()) }.show(supportFragmentManager, null) },
        WhatsAppLauncher(0, this),
        WhatsAppLauncher(1, this),
        MainScreenFactory(1, this),
    )
    /**
     * Mirrors the list last given to the adapter, so onResume can check its first entry.
     */
    private var documents: List<Any> = emptyList()

    /**
     * Registered while the activity is constructed, as the Activity Result API requires before the
     * activity starts; results go to MainActivityCallback with code 1.
     */
    val permissionRequester = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        MainActivityCallback(this, 1).onActivityResult(it)
    }

    private val intentLauncher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        MainActivityCallback(this, 0).onActivityResult(it)
    }

    // remember the folder the user granted access to
    @JvmField var treeUri: Uri = Uri.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.recyclerView)

        binding.recyclerView.layoutManager = GridLayoutManager(this@MainActivity, 2).apply {
            // status tiles share a row: StatusesSpanSizeLookup gives each item its span
            spanSizeLookup = StatusesSpanSizeLookup(this@MainActivity)
        }

        binding.recyclerView.adapter = adapter

        updateDocuments(listOf(HeaderItem.INSTANCE))

        // Results posted under "ACTION_RESULT_KEY" reach MainActivityCallback with code 2 while
        // this activity is at least started.
        supportFragmentManager.setFragmentResultListener("ACTION_RESULT_KEY", this, MainActivityCallback(this, 2))
    }

    override fun onResume() {
        super.onResume()

        // Only an empty-state screen is refreshed; the header set in onCreate or a filled media
        // list is left as it is.
        if (documents.firstOrNull() !is EmptyStateItem) return

        if (treeUri == Uri.EMPTY) {
            return
        }

        updateDocuments(listMediaFiles())
    }

    /**
     * Matching is case-sensitive on the document URI string, so "a.jpg" is kept but "a.JPG" is
     * dropped; a missing name becomes "" and a missing MIME type becomes "image/jpeg".
     */
    fun listMediaFiles(): List<Any> {
        // The trailing .let binds to listOf before ?: applies, so an unreadable or media-free
        // folder yields EmptyStateItem followed by RateUsItem, while found media is returned
        // without RateUsItem.
        return with(DocumentFile.fromTreeUri(this@MainActivity, treeUri)) {
            this?.listFiles()
        }?.filter { documentFile ->
            listOf(".mp4", ".jpg", ".jpeg", ".png", ".mp3", ".gif").any { extension ->
                documentFile.uri.toString().endsWith(extension)
            }
        }?.map { documentFile ->
            StatusItem(
                documentFile.uri,
                documentFile.name ?: "",
                documentFile.type ?: "image/jpeg"
            )
        }?.takeIf(List<Any>::any) ?: listOf<Any>(EmptyStateItem.INSTANCE)
            .let { items ->
                if (items.isNotEmpty()) items.toMutableList().apply { add(1, RateUsItem.INSTANCE) } else items
            }
    }

    fun requestDirectoryPermission() {
        // Returns the statuses path with each slash encoded as %2F, or "" when that folder is
        // absent, which leaves only the volume part in the initial URI.
        fun getInitialUri(): String {
            val externalFolder = Environment.getExternalStorageDirectory().toString() +
                    "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"

            val folder = if (File(externalFolder).exists())
                "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
            else ""

            return folder
        }

        fun createIntent(): Intent {
            val storageManager =
                getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()

            // A missing extra makes toString() return "null", which the steps below then extend.
            var baseUri = intent.getParcelableExtra<Uri?>(
                DocumentsContract.EXTRA_INITIAL_URI
            ).toString()

            // modify intent to point to WhatsApp statuses folder
            baseUri = baseUri.replace("/root/", "/document/")

            // Joins the volume document ID and the path with an encoded colon (%3A); a base ending
            // in /document/primary becomes /document/primary%3AAndroid%2Fmedia%2F…
            val initialUri = "$baseUri%3A${getInitialUri()}"

            with(intent) {
                putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initialUri))
            }

            return intent
        }

        // The picker result is delivered to MainActivityCallback with code 0.
        return intentLauncher.launch(createIntent())
    }

    @Suppress("UNCHECKED_CAST")
    fun updateDocuments(
        statuses: List<Any>,
    ) {
        documents = statuses
        // The cast is unchecked, so callers must pass only ListEntry elements; nothing here
        // verifies them.
        adapter.differ.submitList(statuses as List<ListEntry>)
    }
}
