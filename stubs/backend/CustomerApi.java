// Part of the backend stand-in (see BackendServer).
package backend;

import static backend.BackendServer.*;

class CustomerApi {
    static void routes(BackendServer b) {
    }
}
