/*
 * Renders the reporter's sections into a vertical container. Each section inflates a title, then
 * field rows, adapter rows with a tinted status badge, and partner rows, in that order. The
 * toolbar's share item collects the sections again and sends them as plain text through a chooser.
 */
package com.ixdatra.diagnostics

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixdatra.AdapterState
import com.ixdatra.DiagnosticsActivityBinding
import com.ixdatra.DiagnosticsReporter
import com.ixdatra.FieldItemBinding
import com.ixdatra.ItemAdapterBinding
import com.ixdatra.PartnerItemBinding
import com.ixdatra.SectionItemBinding
import com.ixdatra.core.R

/**
 * Shows the sections of [DiagnosticsReporter] and shares them as a text report.
 */
class DiagnosticsActivity : AppCompatActivity() {
    private lateinit var binding: DiagnosticsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiagnosticsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = title
        binding.toolbar.inflateMenu(R.menu.ixdatra_menu_diagnostics)
        // Returns true only for the share item, telling the toolbar that the click was handled;
        // other items are reported as not handled.
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.itemShare) share()
            item.itemId == R.id.itemShare
        }
        showSections()
    }

    private fun showSections() {
        // Clears earlier rows, so calling this again rebuilds the list rather than appending to
        // it.
        binding.container.removeAllViews()
        DiagnosticsReporter.collectSections(this).forEach { section ->
            val sectionBinding = SectionItemBinding.inflate(layoutInflater, binding.container, true)
            sectionBinding.textTitle.text = section.title
            val rows = sectionBinding.containerRows
            section.fields.forEach { field ->
                FieldItemBinding.inflate(layoutInflater, rows, true).apply {
                    textLabel.text = field.label
                    // A missing field value shows as a dash.
                    textValue.text = field.value ?: "-"
                }
            }
            section.adapters.forEach { adapter ->
                ItemAdapterBinding.inflate(layoutInflater, rows, true).apply {
                    textName.text = adapter.name
                    textVersion.text = adapter.version
                    textStatus.text = adapter.status
                    // getColor resolves the tone's color resource, and the tint is applied to the
                    // badge's existing background drawable.
                    textStatus.background.setTint(getColor(toneColor(adapter.tone)))
                }
            }
            section.partners.forEach { partner ->
                PartnerItemBinding.inflate(layoutInflater, rows, true).apply {
                    textId.text = partner.id
                    textExtras.text = partner.extras
                }
            }
        }
    }

    /**
     * The when is an expression over an enum, so it must cover all four states; adding an
     * AdapterState value requires a branch here.
     */
    private fun toneColor(tone: AdapterState): Int = when (tone) {
        AdapterState.ACTIVE -> R.color.ixdatra_status_active
        AdapterState.PENDING -> R.color.ixdatra_status_pending
        AdapterState.IDLE -> R.color.ixdatra_status_idle
        AdapterState.DISABLED -> R.color.ixdatra_status_disabled
    }

    private fun share() {
        // Collects the sections again rather than reusing the displayed ones, so the report
        // reflects the state at share time.
        val report = DiagnosticsReporter.formatReport(DiagnosticsReporter.collectSections(this))
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, report)
        startActivity(Intent.createChooser(send, getString(R.string.ixdatra_diagnostics_share)))
    }
}
