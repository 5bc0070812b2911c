/*
 * Data class for a comment tied to block_id, with content, a nullable image list and six scores
 * kept as strings defaulting to "0.0".
 */
package com.jalrarix.rent.beans

import java.util.ArrayList

data class VillageCommentPublishRequest(
        var block_id: String = "",
        var content: String = "",
        var images: ArrayList<String>? = null,
        var score_traffic: String = "0.0",
        var score_matching: String = "0.0",
        var score_education: String = "0.0",
        var score_quality: String = "0.0",
        var score_management: String = "0.0",
        var score: String = "0.0"
)
