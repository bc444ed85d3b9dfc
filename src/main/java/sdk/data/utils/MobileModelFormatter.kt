/*
 * Builds readable text. label returns null for a null value, so joinCompact can leave absent
 * fields out, since it drops nulls. formatList indents each item through indent.
 */
package sdk.data.utils

object MobileModelFormatter {
    fun label(label: String, value: Any?, unit: String = ""): String? =
        value?.let { "$label: $it${unit}" }

    /**
     * Example: title "Apps" with items ["a", "b"] gives "Apps (2):\n  a\n  b", and an empty list
     * gives "Apps: None".
     */
    fun <T> formatList(title: String, items: List<T>, indentSpaces: Int = 2): String {
        if (items.isEmpty()) return "$title: None"
        val formatted = items.joinToString("\n") { item ->
            indent(item.toString(), indentSpaces)
        }
        return "$title (${items.size}):\n$formatted"
    }

    fun indent(text: String, spaces: Int = 2): String {
        val pad = " ".repeat(spaces)
        return text.lines().joinToString("\n") { "$pad$it" }
    }

    fun joinCompact(items: Array<out Any?>, separator: String = ", "): String {
        return items.filterNotNull().joinToString(separator)
    }

}
