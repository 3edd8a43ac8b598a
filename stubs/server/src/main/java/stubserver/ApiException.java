// Stands in for the app's backend: a refused request (see StubServer).
package stubserver;

/**
 * Thrown by an endpoint to answer a status other than success, with the message the app shows.
 */
public class ApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int status;

    public ApiException(int status, String msg) {
        super(msg);
        this.status = status;
    }

    /** A refusal with status 0. */
    public static ApiException fail(String msg) {
        return new ApiException(StubServer.FAIL, msg);
    }
}
