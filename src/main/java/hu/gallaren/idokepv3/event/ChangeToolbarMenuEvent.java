/*
 * Immutable holder of one MenuType chosen at construction. Each MenuType constant binds a menu
 * resource id at enum creation, and getMenuResource reads that id back.
 */
package hu.gallaren.idokepv3.event;

import hu.gallaren.idokepv3.MenuResources;

public class ChangeToolbarMenuEvent {

    /**
     * Two constants; each passes its menu resource id to the constructor, and the id stays fixed
     * after that.
     */
    public enum MenuType {
        NORMAL(MenuResources.menu_dashboard),
        MAP(MenuResources.menu_map);

        private final int mMenuResource;

        MenuType(int menuResource) {
            this.mMenuResource = menuResource;
        }

        public int getMenuResource() {
            return mMenuResource;
        }
    }

    private final MenuType mType;

    public ChangeToolbarMenuEvent(MenuType type) {
        this.mType = type;
    }

    public MenuType getType() {
        return mType;
    }

}
