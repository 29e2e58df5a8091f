// Plain stand-in for Minecraft's FoodComponent (class_4174): only what the parts call.
package net.minecraft;

public record class_4174(int comp_2491) {
	public static final class class_4175 {
		private int nutrition;

		public class_4175 method_19238(int nutrition) {
			this.nutrition = nutrition;
			return this;
		}

		public class_4174 method_19242() { return new class_4174(nutrition); }
	}
}
