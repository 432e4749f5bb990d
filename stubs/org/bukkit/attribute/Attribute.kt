// Stand-in for the Paper API.
package org.bukkit.attribute

enum class Attribute { MAX_HEALTH }

class AttributeInstance(val value: Double)
