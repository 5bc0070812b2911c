/*
 * Holds one house's review record as nullable fields: status and its name, rejection reason,
 * uploaded images, the video map and example images.
 */
package com.jalrarix.rent.beans

import java.util.HashMap

data class HouseCertificate(
	val house_id: String?,//房源id
	val check_status: String?,//房源审核状态
	val check_status_name: String?,//房源审核状态名
	val disable_time: String?,//无法自助申请的时间
	val reject_reason: String?,//驳回理由
	val images: List<String>?,//上传的图片
	val content: String?,//备注说明
	val esta: String?,//当前品牌
	val exp_img: ExpImg?,//示例图片
	val video: HashMap<String, String>?//上传的视频
) {
	/**
	 * Only video_1 and video_2 are non-nullable, and every field has a default, so it can be built
	 * without arguments.
	 */
	data class ExpImg(
		val intranet: String? = "",
		val weituo: String? = "",
		val daikan: String? = "",
		val vx: String? = "",
		val video_1: String = "",
		val video_2: String = "",
	)
}
