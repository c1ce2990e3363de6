// Stand-in for the host game's armour slots, in armour inventory order.
package net.minecraft.core.enums;

public enum HumanArmorShape {
	HEAD, CHEST, LEGS, FEET
}
