/*
 * Nests a Block, which holds a total count and a list of BlockItem entries, inside a response that
 * also carries a plate total, a plate name and a street id. All three classes only store values,
 * and none of them computes or checks any count.
 */
package com.jalrarix.rent.beans;

import java.util.List;

public class GetBlockResponse {

    /**
     * Null until setBlock is called, so reading the block's list without a null check can throw
     * NullPointerException.
     */
    private Block block;
    private int plate_total_count;
    private String plate_name;
    private String streetid;


    public void setStreetid(String streetid) {
        this.streetid = streetid;
    }

    public String getStreetid() {
        return streetid;
    }

    public void setPlate_name(String plate_name) {
        this.plate_name = plate_name;
    }

    public String getPlate_name() {
        return plate_name;
    }

    public void setPlate_total_count(int plate_total_count) {
        this.plate_total_count = plate_total_count;
    }

    public int getPlate_total_count() {
        return plate_total_count;
    }

    public void setBlock(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public static class Block {

        /**
         * Not tied to list.size(): the count and the list are set separately, so the total may
         * describe more entries than the list holds.
         */
        private int block_total_count;
        private List<BlockItem> list;

        public void setBlock_total_count(int block_total_count) {
            this.block_total_count = block_total_count;
        }

        public int getBlock_total_count() {
            return block_total_count;
        }

        public void setList(List<BlockItem> list) {
            this.list = list;
        }

        public List<BlockItem> getList() {
            return list;
        }

    }

    /**
     * Static nested, so items can be built without an enclosing response instance.
     */
    public static class BlockItem {

        private String blockid;
        private String blockshowname;
        private int count;

        public void setBlockid(String blockid) {
            this.blockid = blockid;
        }

        public String getBlockid() {
            return blockid;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public void setBlockshowname(String blockshowname) {
            this.blockshowname = blockshowname;
        }

        public String getBlockshowname() {
            return blockshowname;
        }

    }
}
