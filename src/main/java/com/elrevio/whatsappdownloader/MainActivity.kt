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
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.GridLayoutManager
import b.b_2
import databinding.MainListHolder
import app.statuses.DividerItem
import app.statuses.EmptyStateItem
import app.statuses.HeaderItem
import app.statuses.StatusItem
import app.statuses.StatusesAdapter
import java.io.File

class MainActivity : AppCompatActivity() {

    private val binding by lazy { MainListHolder.inflate(layoutInflater) }

    private val adapter = StatusesAdapter(
        accessCallback = { requestFolderAccess() },
        shareMultipleCallback = { statuses -> shareStatuses(statuses) },
        downloadCallback = { status ->
            if (status == null) return@StatusesAdapter
            val context = this@MainActivity
            val uri = status.uri
            val mimeType = status.mimeType
            if (mimeType == null) return@StatusesAdapter
            saveStatus(context = context, uri = uri, mimeType = mimeType)
        },
        openCallback = { status ->
            if (status == null) return@StatusesAdapter
            val context = this@MainActivity
            val uri = status.uri
            val mimeType = status.mimeType
            if (mimeType == null) return@StatusesAdapter
            openStatus(context = context, uri = uri, mimeType = mimeType)
        },
        whatsappCallback = { launchWhatsApp() },
    )
    private var documents: List<Any> = emptyList()

    private val treePicker = registerForActivityResult(
        b_2()
    ) {

        if (it == null) return@registerForActivityResult

        updateDocuments(listMediaFiles())
    }

    private val intentLauncher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult(),
    ) {

        if (listOf(RESULT_OK, RESULT_FIRST_USER).none { resultCode -> resultCode == it?.resultCode }) return@registerForActivityResult

        // remember the folder the user granted access to
        treeUri = it.data?.data ?: return@registerForActivityResult

        updateDocuments(listMediaFiles())
    }

    private var treeUri: Uri = Uri.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.recyclerView)

        binding.recyclerView.layoutManager = GridLayoutManager(this@MainActivity, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // status tiles share a row, every other item takes the full width
                override fun getSpanSize(position: Int): Int =
                    if (documents[position] is StatusItem) 1 else 2
            }
        }

        binding.recyclerView.adapter = adapter

        updateDocuments(listOf(HeaderItem))

        s.w().W(this@MainActivity) { _, _ -> requestFolderAccess() }
    }

    override fun onResume() {
        super.onResume()

        if (documents.firstOrNull() !is EmptyStateItem) return

        if (treeUri == Uri.EMPTY) {
            return
        }

        updateDocuments(listMediaFiles())
    }

    fun listMediaFiles(): List<Any> {
        return with(DocumentFile.fromTreeUri(this@MainActivity, treeUri)) {
            this?.listFiles()
        }?.filter { documentFile ->
            listOf(".mp4", ".jpg", ".jpeg", ".png", ".mp3", ".gif").any { extension ->
                documentFile.uri.toString().endsWith(extension)
            }
        }?.map { documentFile ->
            StatusItem(
                uri = documentFile.uri,
                name = documentFile.name ?: "",
                mimeType = documentFile.type ?: "image/jpeg"
            )
        }?.takeIf(List<Any>::any) ?: listOf(EmptyStateItem)
            .let { items ->
                if (items.isNotEmpty()) items.toMutableList().apply { add(1, DividerItem) } else items
            }
    }

    fun requestFolderAccess() {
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

            var baseUri = intent.getParcelableExtra<Uri?>(
                DocumentsContract.EXTRA_INITIAL_URI
            ).toString()

            // modify intent to point to WhatsApp statuses folder
            baseUri = baseUri.replace("/root/", "/document/")

            val initialUri = "$baseUri%3A${getInitialUri()}"

            with(intent) {
                putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initialUri))
            }

            return intent
        }

        return intentLauncher.launch(createIntent())
    }

    fun updateDocuments(
        statuses: List<Any>,
    ) {
        documents = statuses
        adapter.submitList(statuses)
    }
}
