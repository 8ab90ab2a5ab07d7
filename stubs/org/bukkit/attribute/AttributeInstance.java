// Stand-in for the Bukkit API, written from the plug-in's callers; not part of the plug-in.
package org.bukkit.attribute;

public interface AttributeInstance {
    double getBaseValue();
    void setBaseValue(double value);
}
