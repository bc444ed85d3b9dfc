/*
 * Gathers the SDK's runtime state into titled sections and renders them as Markdown text.
 * collectSections calls one builder per topic, each reading a registry, store or manager and
 * packing the result into a DiagnosticsSection of fields, adapter rows or partner JSON blocks.
 * formatReport then turns any such list into one heading per section followed by its entries. The
 * object keeps no state, so both public methods can be called repeatedly.
 */
package com.ixdatra

import android.content.Context
import com.ixdatra.consent.ConsentManager
import com.ixdatra.partners.PartnerAdapter

object DiagnosticsReporter {
    private fun buildAdaptersSection(): DiagnosticsSection {
        // The title carries the count, e.g. three registered adapters give "Adapters (3)".
        val adapters = AdapterRegistry.getAdapters().map(::describeAdapter)

        return DiagnosticsSection(
            title = "Adapters (${adapters.size})",
            adapters = adapters
        )
    }

    private fun buildConfigSection(): DiagnosticsSection? {
        val config = ConfigStore.current() ?: return null
        val ping = config.ping

        return DiagnosticsSection(
            title = "Config",
            fields = listOf(
                DiagnosticsField("Ping enabled", ping?.enabled?.toString()),
                DiagnosticsField("Ping interval", ping?.interval?.toLong()?.let { "${it}m" })
            )
        )
    }

    private fun buildConsentSection(context: Context): DiagnosticsSection {
        // When the manager returns null, every field below is null and prints as a dash.
        val consent = ConsentManager.get(context)

        return DiagnosticsSection(
            title = "Consent",
            fields = listOf(
                DiagnosticsField("Granted", consent?.isGranted?.toString()),
                DiagnosticsField("Source", consent?.source?.name),
                DiagnosticsField("IAB TC string", consent?.iabString)
            )
        )
    }

    /**
     * Sections print in list order; inside one, fields come first, then adapter rows, then partner
     * blocks.
     */
    fun formatReport(sections: List<DiagnosticsSection>): String = buildString {
        appendLine("# Ixdatra diagnostics")

        sections.forEach { section ->
            appendLine()
            appendLine("## ${section.title}")

            section.fields.forEach { field ->
                appendLine("- ${field.label}: ${field.value ?: "-"}")
            }

            section.adapters.forEach { adapter ->
                appendLine("- ${adapter.name} ${adapter.version} — ${adapter.status}")
            }

            section.partners.forEach { partner ->
                appendLine("")
                appendLine("### ${partner.id}")
                appendLine("```json")
                appendLine(partner.extras)
                appendLine("```")
            }
        }
    }

    /**
     * listOfNotNull drops the config and partners sections when no config is stored; the argument
     * order fixes the section order in the report.
     */
    fun collectSections(context: Context): List<DiagnosticsSection> =
        listOfNotNull(
            buildAdaptersSection(),
            buildProductsSection(),
            buildStatusSection(context),
            buildConsentSection(context),
            buildConfigSection(),
            buildPartnersSection()
        )

    private fun buildProductsSection(): DiagnosticsSection {
        val products = ProductRegistry.Products
        return DiagnosticsSection(
            title = "Products (${products.size})",
            fields = products.map { DiagnosticsField(it.name, "v${it.version}") }
        )
    }

    private fun buildPartnersSection(): DiagnosticsSection? {
        val config = ConfigStore.current() ?: return null
        val partners = config.getPartners().map(::describePartner)

        return DiagnosticsSection(
            title = "Partners (${partners.size})",
            partners = partners
        )
    }

    private fun buildStatusSection(context: Context): DiagnosticsSection =
        DiagnosticsSection(
            title = "Status",
            fields = listOf(
                DiagnosticsField("Version", Ixdatra.getVersionName()),
                DiagnosticsField("UID", UidFormatter.format(LocaleFactory.getUid())),
                DiagnosticsField("Asset", Settings.getAssetKey(context)),
                DiagnosticsField("Initialized", Ixdatra.isInitialized().toString()),
                DiagnosticsField("Ready", Ixdatra.isReady().toString()),
                DiagnosticsField("Started", Ixdatra.isStarted().toString())
            )
        )

    private fun describeAdapter(adapter: PartnerAdapter): DiagnosticsAdapter {
        // Checks run in priority order, so an adapter both started and ready reports "Started",
        // and a disabled one reports "Disabled" whatever its other flags.
        val status = when {
            adapter.isDisabled -> "Disabled"
            adapter.isStarted -> "Started"
            adapter.isReady -> "Ready"
            else -> "Idle"
        }

        // Follows the same order as status so label and tone agree, e.g. "Ready" pairs with
        // PENDING.
        val tone = when {
            adapter.isDisabled -> AdapterState.DISABLED
            adapter.isStarted -> AdapterState.ACTIVE
            adapter.isReady -> AdapterState.PENDING
            else -> AdapterState.IDLE
        }

        return DiagnosticsAdapter(
            name = adapter.id + " (" + adapter.name + ")",
            status = status,
            tone = tone,
            version = adapter.version?.let { "v$it" } ?: "-"
        )
    }

    private fun describePartner(partner: PartnerConfig): DiagnosticsPartner =
        DiagnosticsPartner(
            id = partner.id,
            extras = partner.extras.toJson()
        )
}
