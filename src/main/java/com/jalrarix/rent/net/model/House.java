/*
 * Holds one rental listing as a flat bean: price and payment text, area and room counts, floors,
 * block identity, picture lists and status flags, each reached through plain getters and setters.
 * A few getters normalize values for display. They turn a blank or non-positive build year, a null
 * price-unit label and a blank house kind into empty strings, and build a room/hall/toilet label.
 * Equality compares nearly every listing field, treating a null list like an empty one and a null
 * price unit like an empty one, while hashCode mixes a smaller subset that equals also checks. Two
 * static helpers flatten picture lists into strings: plain names joined by commas, and 360
 * pictures serialized to JSON with Gson.
 */
package com.jalrarix.rent.net.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalrarix.core.bean.BaseBean;
import com.tencent.mm.sdk.platformtools.Log;

import java.util.List;

/**
 * Declaring Cloneable is what allows super.clone in clone to return a copy instead of throwing
 * CloneNotSupportedException, provided the superclass does not refuse.
 */
public class House  extends BaseBean implements Cloneable{
	private static final long serialVersionUID = 1L;
	/**
	 * Kept as text, so equals compares the exact characters: "3000" and "3000.00" count as
	 * different prices.
	 */
	private String price;
	private String address;// 地址：所属区域、商圈地址/连锁地址
	private int priceterm;// 租金的选择：元/月、月/平米
	private int pricetype;// 价格类型：元,月,季,半年,年,面议，（前台不用填写，后台维护）
	private String priceunit;// 金额元，服务器生成
	private String renttype;// 出租方式：整租/合租/床位

	private String payment;// 支付方式：押一付三/押一付二/押一付一/面议
	private double buildarea;// 房屋面积：数值X平米
	private int room;// 房间数：X室 不知道：0(默认)
	private int hall;// 大厅：X厅（默认：0厅）
	private int toilet;// 卫生间/浴室
	private int lctype;// 楼栋类型：平房/商住楼/公寓楼/独栋楼
	private int subfloor;// 地下层(默认：0层)
	private int floor;// 楼层
	private int totalfloor;// 总楼层
	private String mright;
	private String fitment;// 装修：豪华装修/精装修/简单装修/整洁装修/毛坯
	private String forward;// 朝向：东/南/南北/西/北/西北/（默认：“”）
	private String buildyear;// 建筑年代：4位数字年
	private String remark;// 房屋描述：不超过250字
	private String pic1;// 封面图片名称
	private List<String> indoor_pic;// 户型图片名集 以","分隔
	private List<String> location_pic;// 位置
	private List<String> layout_pic;// 房型图
	private String feature;//房屋配置
	/**
	 * In equals these elements are compared through their own equals, and getPic360String turns
	 * the whole list into JSON.
	 */
	private List<Pic_360> pic_360;
	
	public List<Pic_360> getPic_360() {
		return pic_360;
	}

	public void setPic_360(List<Pic_360> pic_360) {
		this.pic_360 = pic_360;
	}

	public String getStreetname() {
		return streetname;
	}

	public void setStreetname(String streetname) {
		this.streetname = streetname;
	}

	public String getBlockaddress() {
		return blockaddress;
	}

	public void setBlockaddress(String blockaddress) {
		this.blockaddress = blockaddress;
	}

	/**
	 * app, uid and infotype all take part in equals, but only uid also feeds hashCode.
	 */
	private String app;
	private String uid;
	private int infotype;

	public String getApp() {
		return app;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
	

	public String getBlockshowname() {
		return blockshowname;
	}

	public void setBlockshowname(String blockshowname) {
		this.blockshowname = blockshowname;
	}

	public int getInfotype() {
		return infotype;
	}

	public void setInfotype(int infotype) {
		this.infotype = infotype;
	}

	/**
	 * @return address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address
	 *            address
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return price
	 */
	public String getPrice() {
		return price;
	}

	/**
	 * @param price
	 *            price
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * @return priceterm
	 */
	public int getPriceterm() {
		return priceterm;
	}

	/**
	 * @param priceterm
	 *            priceterm
	 */
	public void setPriceterm(int priceterm) {
		this.priceterm = priceterm;
	}

	/**
	 * @return pricetype
	 */
	public int getPricetype() {
		return pricetype;
	}

	/**
	 * @param pricetype
	 *            pricetype
	 */
	public void setPricetype(int pricetype) {
		this.pricetype = pricetype;
	}

	/**
	 * @return priceunit
	 */
	public String getPriceunit() {
		return priceunit;
	}

	/**
	 * @param priceunit
	 *            priceunit
	 */
	public void setPriceunit(String priceunit) {
		this.priceunit = priceunit;
	}

	/**
	 * @return renttype
	 */
	public String getRenttype() {
		return renttype;
	}

	/**
	 * @param renttype
	 *            renttype
	 */
	public void setRenttype(String renttype) {
		this.renttype = renttype;
	}

	/**
	 * @return payment
	 */
	public String getPayment() {
		return payment;
	}

	/**
	 * @param payment
	 *            payment
	 */
	public void setPayment(String payment) {
		this.payment = payment;
	}

	/**
	 * @return buildarea
	 */
	public double getBuildarea() {
		return buildarea;
	}

	/**
	 * @param buildarea
	 *            buildarea
	 */
	public void setBuildarea(double buildarea) {
		this.buildarea = buildarea;
	}

	/**
	 * @return room
	 */
	public int getRoom() {
		return room;
	}

	/**
	 * @param room
	 *            room
	 */
	public void setRoom(int room) {
		this.room = room;
	}

	/**
	 * @return hall
	 */
	public int getHall() {
		return hall;
	}

	/**
	 * @param hall
	 *            hall
	 */
	public void setHall(int hall) {
		this.hall = hall;
	}

	/**
	 * @return toilet
	 */
	public int getToilet() {
		return toilet;
	}

	/**
	 * @param toilet
	 *            toilet
	 */
	public void setToilet(int toilet) {
		this.toilet = toilet;
	}

	/**
	 * @return lctype
	 */
	public int getLctype() {
		return lctype;
	}

	/**
	 * @param lctype
	 *            lctype
	 */
	public void setLctype(int lctype) {
		this.lctype = lctype;
	}

	/**
	 * @return subfloor
	 */
	public int getSubfloor() {
		return subfloor;
	}

	/**
	 * @param subfloor
	 *            subfloor
	 */
	public void setSubfloor(int subfloor) {
		this.subfloor = subfloor;
	}

	/**
	 * @return floor
	 */
	public int getFloor() {
		return floor;
	}

	/**
	 * @param floor
	 *            floor
	 */
	public void setFloor(int floor) {
		this.floor = floor;
	}

	/**
	 * @return totalfloor
	 */
	public int getTotalfloor() {
		return totalfloor;
	}

	/**
	 * @param totalfloor
	 *            totalfloor
	 */
	public void setTotalfloor(int totalfloor) {
		this.totalfloor = totalfloor;
	}

	/**
	 * @return mright
	 */
	public String getMright() {
		return mright;
	}

	/**
	 * @param mright
	 *            mright
	 */
	public void setMright(String mright) {
		this.mright = mright;
	}

	/**
	 * @return fitment
	 */
	public String getFitment() {
		return fitment;
	}

	/**
	 * @param fitment
	 *            fitment
	 */
	public void setFitment(String fitment) {
		this.fitment = fitment;
	}

	/**
	 * @return forward
	 */
	public String getForward() {
		return forward;
	}

	/**
	 * @param forward
	 *            forward
	 */
	public void setForward(String forward) {
		this.forward = forward;
	}

	/**
	 * @return buildyear
	 */
	public String getBuildyear() {
		// Null or empty text means no year, so callers get "" rather than null.
		if (TextUtils.isEmpty(buildyear)) {
			return "";
		}
		// The text is parsed as an integer so that placeholder years of zero or below also read as
		// none; e.g. "0" gives "" while "1998" is returned unchanged.
		if(Integer.valueOf(buildyear) <= 0)
			return "";
		return buildyear;
	}

	/**
	 * @param buildyear
	 *            buildyear
	 */
	public void setBuildyear(String buildyear) {
		this.buildyear = buildyear;
	}

	/**
	 * @return remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark
	 *            remark
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return pic1
	 */
	public String getPic1() {
		return pic1;
	}

	/**
	 * @param pic1
	 *            pic1
	 */
	public void setPic1(String pic1) {
		this.pic1 = pic1;
	}

	/**
	 * @return indoor_pic
	 */
	public List<String> getIndoor_pic() {
		return indoor_pic;
	}

	/**
	 * @param indoor_pic
	 *            indoor_pic
	 */
	public void setIndoor_pic(List<String> indoor_pic) {
		this.indoor_pic = indoor_pic;
	}

	/**
	 * @return location_pic
	 */
	public List<String> getLocation_pic() {
		return location_pic;
	}

	/**
	 * @param location_pic
	 *            location_pic
	 */
	public void setLocation_pic(List<String> location_pic) {
		this.location_pic = location_pic;
	}

	/**
	 * @return layout_pic
	 */
	public List<String> getLayout_pic() {
		return layout_pic;
	}

	/**
	 * @param layout_pic
	 *            layout_pic
	 */
	public void setLayout_pic(List<String> layout_pic) {
		this.layout_pic = layout_pic;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBlockid() {
		return blockid;
	}

	public void setBlockid(String blockid) {
		this.blockid = blockid;
	}

	public String getPriceunit_str() {
		// A missing label comes back as "" so it can be shown or concatenated directly; equals
		// still compares the raw field, so a null label and an "" label differ there.
		if (priceunit_str == null) {
			return "";
		}
		return priceunit_str;
	}

	public void setPriceunit_str(String priceunit_str) {
		this.priceunit_str = priceunit_str;
	}

	public long getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(long updatetime) {
		this.updatetime = updatetime;
	}

	public int getIsstar() {
		return isstar;
	}

	public void setIsstar(int isstar) {
		this.isstar = isstar;
	}

	public int getIstag() {
		return istag;
	}

	public void setIstag(int istag) {
		this.istag = istag;
	}

	public int getNofee() {
		return nofee;
	}

	public void setNofee(int nofee) {
		this.nofee = nofee;
	}

	public int getIsreal() {
		return isreal;
	}

	public void setIsreal(int isreal) {
		this.isreal = isreal;
	}

	public int getIs360() {
		return is360;
	}

	public void setIs360(int is360) {
		this.is360 = is360;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public int getRefreshcount() {
		return refreshcount;
	}

	public void setRefreshcount(int refreshcount) {
		this.refreshcount = refreshcount;
	}

	/**
	 * 楼盘ID
	 */
	private String blockid;
	/**
	 * 显示的楼盘名
	 */
	private String blockshowname;
	/**
	 * 街道名
	 */
	private String streetname;
	private String blockaddress;
	/**
	 * 优质房源
	 */
	private int isstar;
	/**
	 * 降价精选
	 */
	private int istag;
	/**
	 * 0 不免中介费 1 免中介费
	 */
	private int nofee;
	/**
	 * 是否真房源 0 不是 1 是真房源
	 */
	private int isreal;
	/**
	 * 是否有360图片 0 无 1 有
	 */
	private int is360;
	/**
	 * -1 删除 0等待 1审核通过
	 */
	private int grade;
	/**
	 * Compared exactly in equals and folded into hashCode, so two otherwise identical listings
	 * with different update times are unequal.
	 */
	private long updatetime;
	/**
	 *  刷新次数
	 */
	private int refreshcount;
	
	/**
	 * Hashed and compared in equals, but not used alone as identity: two listings with the same id
	 * and any other differing compared field are unequal.
	 */
	private String id;
	

	private String priceunit_str;

	/**
	 * district, averprice, taxonlytype and housekind are neither compared in equals nor hashed, so
	 * listings that differ only in these count as equal.
	 */
	private String district;// 区域.城区（默认:不填写）。
	private double averprice;

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}
	@Override
	public House clone() {   
        try {   
            // The cast holds because cloning a House yields an object of the same runtime class.
            return (House)super.clone();   
        } catch(CloneNotSupportedException e) {   
            // When cloning is refused, a new default House is returned instead of the checked
            // exception, so callers cannot assume the result carries this listing's data.
            return new House();   
        }   
	   }  


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requiring the exact same class means an instance of a subclass never equals a plain
		// House, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		House other = (House) obj;
		if (address == null) {
			if (other.address != null)
				return false;
		} else if (!address.equals(other.address))
			return false;
		if (app == null) {
			if (other.app != null)
				return false;
		} else if (!app.equals(other.app))
			return false;
		if (blockaddress == null) {
			if (other.blockaddress != null)
				return false;
		} else if (!blockaddress.equals(other.blockaddress))
			return false;
		if (blockid == null) {
			if (other.blockid != null)
				return false;
		} else if (!blockid.equals(other.blockid))
			return false;
		if (blockshowname == null) {
			if (other.blockshowname != null)
				return false;
		} else if (!blockshowname.equals(other.blockshowname))
			return false;
		// Area is compared by its bit pattern, the same way hashCode hashes it, so NaN equals NaN
		// while 0.0 and -0.0 differ.
		if (Double.doubleToLongBits(buildarea) != Double
				.doubleToLongBits(other.buildarea))
			return false;
		// Compares the stored text, not the normalized value from getBuildyear, so "0" and null
		// are different years here.
		if (buildyear == null) {
			if (other.buildyear != null)
				return false;
		} else if (!buildyear.equals(other.buildyear))
			return false;
		if (feature == null) {
			if (other.feature != null)
				return false;
		} else if (!feature.equals(other.feature))
			return false;
		if (fitment == null) {
			if (other.fitment != null)
				return false;
		} else if (!fitment.equals(other.fitment))
			return false;
		if (floor != other.floor)
			return false;
		if (forward == null) {
			if (other.forward != null)
				return false;
		} else if (!forward.equals(other.forward))
			return false;
		if (grade != other.grade)
			return false;
		if (hall != other.hall)
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		// Null and empty lists count as the same: null against an empty list is equal, while ["a"]
		// against null fails at the List.equals call. Two non-empty lists must match element by
		// element, in order.
		if (indoor_pic == null) {
			if (other.indoor_pic != null && other.indoor_pic.size() > 0)
				return false;
		} else if (!(indoor_pic.size() <= 0
				&& (other.indoor_pic == null || other.indoor_pic.size() <= 0))) {
			if (!indoor_pic.equals(other.indoor_pic))
				return false;
		}
		if (infotype != other.infotype)
			return false;
		if (isreal != other.isreal)
			return false;
		if (isstar != other.isstar)
			return false;
		if (istag != other.istag)
			return false;
		// Same null-or-empty rule as indoor_pic.
		if (layout_pic == null) {
			if (other.layout_pic != null && other.layout_pic.size() > 0)
				return false;
		} else if (!(layout_pic.size() <= 0
				&& (other.layout_pic == null || other.layout_pic.size() <= 0))) {
			if (!layout_pic.equals(other.layout_pic))
				return false;
		}
		if (lctype != other.lctype)
			return false;
		// Same null-or-empty rule as indoor_pic.
		if (location_pic == null) {
			if (other.location_pic != null && other.location_pic.size() > 0)
				return false;
		} else if (!(location_pic.size() <= 0
				&& (other.location_pic == null || other.location_pic.size() <= 0))) {
			if (!location_pic.equals(other.location_pic))
				return false;
		}
		// Same null-or-empty rule as indoor_pic, with elements compared by the equals of their own
		// class.
		if (pic_360 == null) {
			if (other.pic_360 != null && other.pic_360.size() > 0)
				return false;
		} else if (!(pic_360.size() <= 0
				&& (other.pic_360 == null || other.pic_360.size() <= 0))) {
			if (!pic_360.equals(other.pic_360))
				return false;
		}
		if (mright == null) {
			if (other.mright != null)
				return false;
		} else if (!mright.equals(other.mright))
			return false;
		if (nofee != other.nofee)
			return false;
		if (payment == null) {
			if (other.payment != null)
				return false;
		} else if (!payment.equals(other.payment))
			return false;
		if (pic1 == null) {
			if (other.pic1 != null)
				return false;
		} else if (!pic1.equals(other.pic1))
			return false;
		if (price == null) {
			if (other.price != null)
				return false;
		} else if (!price.equals(other.price))
			return false;
		if (priceterm != other.priceterm)
			return false;
		if (pricetype != other.pricetype)
			return false;
		// A null unit matches null or "", and a non-null unit is compared against "" when the
		// other side is null, so null and "" are interchangeable; e.g. "" against null is equal,
		// "元" against null is not.
		if (priceunit == null) {
			if (other.priceunit != null && !other.priceunit.equals(""))
				return false;
		} else if (!priceunit.equals(other.priceunit == null ? "" : other.priceunit))
			return false;
		if (priceunit_str == null) {
			if (other.priceunit_str != null)
				return false;
		} else if (!priceunit_str.equals(other.priceunit_str))
			return false;
		if (refreshcount != other.refreshcount)
			return false;
		if (remark == null) {
			if (other.remark != null)
				return false;
		} else if (!remark.equals(other.remark))
			return false;
		if (renttype == null) {
			if (other.renttype != null)
				return false;
		} else if (!renttype.equals(other.renttype))
			return false;
		if (room != other.room)
			return false;
		if (streetname == null) {
			if (other.streetname != null)
				return false;
		} else if (!streetname.equals(other.streetname))
			return false;
		if (subfloor != other.subfloor)
			return false;
		if (toilet != other.toilet)
			return false;
		if (totalfloor != other.totalfloor)
			return false;
		if (uid == null) {
			if (other.uid != null)
				return false;
		} else if (!uid.equals(other.uid))
			return false;
		if (updatetime != other.updatetime)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Mixes only address, blockid, id, price, priceunit, uid, buildarea, room, floor and
		// updatetime. Each is compared in equals the same way, so equal listings always hash
		// alike, and the lists stay out so null and empty ones cannot split the hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((address == null) ? 0 : address.hashCode());
		result = prime * result + ((blockid == null) ? 0 : blockid.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((price == null) ? 0 : price.hashCode());
		// null and "" both hash to 0, matching equals.
		result = prime * result + ((priceunit == null) ? 0 : priceunit.hashCode());
		result = prime * result + ((uid == null) ? 0 : uid.hashCode());
		long temp = Double.doubleToLongBits(buildarea);
		// The 64-bit pattern is folded into an int by XORing its high half into its low half;
		// updatetime below is folded the same way.
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + room;
		result = prime * result + floor;
		result = prime * result + (int) (updatetime ^ (updatetime >>> 32));
		return result;
	}

	/**
	 * Joins names with commas and no trailing separator, e.g. ["a.jpg","b.jpg"] gives
	 * "a.jpg,b.jpg", a single name comes back unchanged and an empty list gives "".
	 */
	public static String getPicString(List<String> pics) {
		String str = "";
		for (int i = 0; i < pics.size(); i++) {
			str += pics.get(i);
			if (i != pics.size() - 1)
				str += ",";
		}
		return str;
	}

	public static String getPic360String(List<Pic_360> pic_360) {
		// Null and empty lists both give "" rather than "[]", so having no 360 pictures reads as
		// an absent value.
		if(pic_360==null || pic_360.isEmpty()) return "";
		// Gson writes the list as a JSON array of the Pic_360 objects' fields, and the result is
		// also written to the debug log under the tag "tag".
		String str = new Gson().toJson(pic_360);
		Log.d("tag","getPic360String"+str);
		return str;
	}
	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public double getAverprice() {
		return averprice;
	}

	public void setAverprice(double averprice) {
		this.averprice = averprice;
	}

	/**
	 * 税费是否可议  0：不可议 ，1可议,2空值
	 */
	private int taxonlytype = 2;
	
	/**
	 * Starts at 2 in any House built by the constructor, including the fallback instance in clone,
	 * until this setter changes it.
	 */
	public int getTaxonlytype() {
		return taxonlytype;
	}

	public void setTaxonlytype(int taxonlytype) {
		this.taxonlytype = taxonlytype;
	}
	private String housekind; // 房屋用途（商铺类型）

	public String getHousekind() {
		// Null and empty both come back as "", so callers never receive null here.
		if(TextUtils.isEmpty(housekind)) return "";
		return housekind;
	}

	public void setHousekind(String housekind) {
		this.housekind = housekind;
	}
	
	/**
	 * 房间描述：X室X厅X卫，房间数不大于0时为空
	 */
	public String getHouseRoomShow() {
		// Only a positive room count produces text; hall and toilet are printed even when zero,
		// e.g. room 2, hall 1, toilet 1 gives "2室1厅1卫" and room 1, hall 0, toilet 1 gives
		// "1室0厅1卫".
		if(room<=0) return "";
		return room+"室"+hall+"厅"+toilet+"卫";
	}
	
}
