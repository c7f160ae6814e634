/*
 * Contract whose nested Callback receives a single boolean result.
 */
package unnamed;

public interface CallbackHolder extends BaseContract {

	public interface Callback {
		public void onResult(boolean bValue);
	}

}
