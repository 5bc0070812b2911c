/*
 * Groups publish tab labels with a list of package usage records.
 */
package com.jalrarix.rent.beans.config

data class PackageModule(val publish_tab:List<String>,val use_data:List<PackageUseData>){

    /**
     * Prints both lists through their own toString.
     */
    override fun toString(): String {
        return "PackageModule(publish_tab=${publish_tab.toString()}, use_data=${use_data.toString()})"
    }
}
