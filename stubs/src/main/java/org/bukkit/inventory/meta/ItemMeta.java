// Stand-in of the Minecraft server's API (stubs/): only what PrivateLibrary, its example and its tests call.
package org.bukkit.inventory.meta;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemMeta implements Cloneable, Serializable {
    private String displayName;
    private ArrayList<String> lore;
    private boolean unbreakable;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** A copy, as an ArrayList; null when there is no lore. */
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.setLore(lore);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    public class Spigot {
        public void setUnbreakable(boolean unbreakable) {
            ItemMeta.this.unbreakable = unbreakable;
        }

        public boolean isUnbreakable() {
            return unbreakable;
        }
    }
}
