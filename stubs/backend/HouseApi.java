// Part of the backend stand-in (see BackendServer).
package backend;

import static backend.BackendServer.*;

class HouseApi {
    static void routes(BackendServer b) {
    }
}
