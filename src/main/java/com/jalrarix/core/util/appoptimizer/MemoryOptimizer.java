package com.jalrarix.core.util.appoptimizer;

/**
 * Run at start: asks the VM to keep its heap fuller (75%) before it grows it, where the VM offers
 * that setting; elsewhere nothing changes.
 */
public class MemoryOptimizer {
	private static final float TARGET_HEAP_UTILIZATION = 0.75f;

	public void optimize() {
		try {
			Class<?> vm = Class.forName("dalvik.system.VMRuntime");
			Object runtime = vm.getMethod("getRuntime").invoke(null);
			vm.getMethod("setTargetHeapUtilization", float.class).invoke(runtime, TARGET_HEAP_UTILIZATION);
		} catch (Exception e) {
			// not a VM with this setting
		}
	}
}
