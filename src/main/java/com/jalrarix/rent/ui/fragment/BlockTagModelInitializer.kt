/*
 * Supplies a new empty list of block responses each time it is invoked, as a no-argument factory.
 */
package com.jalrarix.rent.ui.fragment

import com.jalrarix.rent.beans.GetBlockResponse

internal object BlockTagModelInitializer : Function0<java.util.ArrayList<GetBlockResponse>> {
    override fun invoke(): java.util.ArrayList<com.jalrarix.rent.beans.GetBlockResponse> {
        return ArrayList()
    }

}
