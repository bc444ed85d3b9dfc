/*
 * Defines the empty entry used to pad round menu sub-option lists.
 */
package hu.gallaren.idokepv3.view.roundmenu

class RoundMenuOptionPlaceholder : RoundMenuOption(RoundMenuOption.RoundMenuSubOption.PLACEHOLDER, null, 0)
