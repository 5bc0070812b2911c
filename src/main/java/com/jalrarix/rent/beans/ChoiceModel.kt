/*
 * Serializable option with an id, a name and an Int icon that defaults to 0.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

class ChoiceModel:Serializable {

    var choiceId=""
    var choiceName=""
    var choiceIcon=0        // 图标
}
