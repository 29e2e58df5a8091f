// Plain stand-in for Minecraft's DefaultAttributeContainer (class_5132): the attributes an entity type starts with.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
	/**
	 * Holds plain default numbers per attribute, not the attribute instances Minecraft keeps.
	 */
	final Map<class_6880<class_1320>, Double> values;

	private class_5132(Map<class_6880<class_1320>, Double> values) { this.values = values; }

	public static class class_5133 {
		private final Map<class_6880<class_1320>, Double> values = new LinkedHashMap<>();

		public class_5133 method_26867(class_6880<class_1320> attribute) {
			values.put(attribute, attribute.comp_349().method_6169());
			return this;
		}

		public class_5132 method_26866() { return new class_5132(new LinkedHashMap<>(values)); }
	}
}
