package com.ixdatra.core;

public final class R {

    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ixdatra_code = 2131232159;
        public static int ixdatra_logo = 2131232164;
        public static int ixdatra_card = 2131232158;
        public static int ixdatra_badge = 2131232157;
        public static int ixdatra_divider = 2131232163;
        public static int ixdatra_consent_button = 2131232160;
        public static int ixdatra_consent_button_normal = 2131232161;
        public static int ixdatra_consent_button_pressed = 2131232162;
    }

    public static final class color {
        private color() {}

        public static int ixdatra_dark = 2131100778;
        public static int ixdatra_code = 2131100777;
        public static int ixdatra_darker = 2131100779;
        public static int ixdatra_light = 2131100781;
        public static int ixdatra_divider = 2131100780;
        public static int ixdatra_surface = 2131100789;
        public static int ixdatra_medium = 2131100782;
        public static int ixdatra_background = 2131100776;
        public static int ixdatra_on_surface = 2131100783;
        public static int ixdatra_status_idle = 2131100787;
        public static int ixdatra_on_surface_muted = 2131100784;
        public static int ixdatra_status_active = 2131100785;
        public static int ixdatra_status_pending = 2131100788;
        public static int ixdatra_status_disabled = 2131100786;
    }

    public static final class id {
        private id() {}

        public static int scroll = 2131362635;
        public static int itemShare = 2131362330;
        public static int textName = 2131362760;
        public static int textLabel = 2131362758;
        public static int textExtras = 2131362756;
        public static int textTitle = 2131362765;
        public static int textMessage = 2131362759;
        public static int container = 2131362023;
        public static int toolbar = 2131362797;
        public static int buttonDeny = 2131361972;
        public static int textStatus = 2131362764;
        public static int textValue = 2131362767;
        public static int textVersion = 2131362768;
        public static int buttonAllow = 2131361971;
        public static int containerRows = 2131362024;
        public static int textId = 2131362757;
    }

    public static final class layout {
        private layout() {}

        public static int ixdatra_item_field = 2131558664;
        public static int ixdatra_item_section = 2131558666;
        public static int ixdatra_item_partner = 2131558665;
        public static int ixdatra_dialog_consent = 2131558662;
        public static int ixdatra_item_adapter = 2131558663;
        public static int ixdatra_activity_diagnostics = 2131558661;
    }

    public static final class menu {
        private menu() {}

        public static int ixdatra_menu_diagnostics = 2131689476;
    }

    public static final class string {
        private string() {}

        public static int ixdatra_diagnostics_share = 2132018092;
    }

    public static final class style {
        private style() {}

        public static int Theme_Ixdatra_Diagnostics = 2132083888;
    }
}
