package unnamed;

/**
 * Result of an in-app billing operation: the response code and its message.
 */
public class PayResult {
    private final int response;
    private final String message;

    public PayResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }
}
