package com.jalrarix.rent.beans

/**
 * The estates an estate expert may pick from; DarenFlexAdapter lists their names.
 */
class DarenResponse {
    class AllBlockBean {
        var blockname: String? = null
    }
}
