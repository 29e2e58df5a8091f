// Plain stand-in for Minecraft's Random (class_5819): only what the parts call.
package net.minecraft;

public interface class_5819 {
	int method_43048(int bound);

	float method_43057();

	static class_5819 method_43047() {
		java.util.Random r = new java.util.Random();
		return new class_5819() {
			@Override public int method_43048(int bound) { return r.nextInt(bound); }

			@Override public float method_43057() { return r.nextFloat(); }
		};
	}
}
