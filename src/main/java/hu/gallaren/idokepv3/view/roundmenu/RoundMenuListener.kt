/*
 * Callbacks the round menu fires for close-button and option taps.
 */
package hu.gallaren.idokepv3.view.roundmenu

interface RoundMenuListener {
    fun onCloseMenuClicked()
    fun onOptionClicked(mainOption: RoundMenuOption.RoundMenuMainOption, subOption: RoundMenuOption.RoundMenuSubOption)
}
