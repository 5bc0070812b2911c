/*
 * Holds the many fields of one record (addresses, area, room counts, price terms, floors, flags,
 * picture lists, an update time) as a mutable bean that other code fills through setters and reads
 * through getters. getPriceunit_str is the one getter that changes what it returns, turning a null
 * field into an empty string. equals compares nearly every field, but treats a null picture list
 * like an empty one and a null priceunit like an empty string. hashCode uses only four fields that
 * equals compares exactly, so objects that compare equal always hash alike. Two static helpers
 * turn picture lists into text, and clone and toString give a copy and a readable dump.
 */
package com.jalrarix.rent.model;

import com.google.gson.Gson;
import com.jalrarix.core.bean.BaseBean;
import com.tencent.mm.sdk.platformtools.Log;

import java.util.List;

public class House extends BaseBean implements Cloneable {
	private static final long serialVersionUID = 1L;
	private String app;
	private String uid;
	private int infotype;
	private String id;
	private String blockid;
	private String blockshowname;
	private String address;
	private int lctype;
	private String streetname;

	private double buildarea;
	private int room;
	private int hall;
	private int toilet;

	private String price;
	private int priceterm;
	private int pricetype;
	private String priceunit;
	private String priceunit_str;
	private String renttype;
	private String payment;
	private String fitment;
	private String forward;
	private String feature;
	private String mright;
	private int buildyear;

	private int subfloor;
	private int floor;
	private int totalfloor;
	private String blockaddress;

	private String remark;

	private List<String> indoor_pic;
	private List<String> location_pic;
	private List<String> layout_pic;
	private List<Pic_360> pic_360;
	private String pic1;

	private int isreal;
	private int is360;
	private int istag;
	private int isstar;
	private int nofee;
	private int grade;
	private int refreshcount;
	private long updatetime;
	/**
	 * Neither equals nor hashCode reads this field, so two objects that differ only here compare
	 * equal.
	 */
	private double averprice;
	/**
	 * Each House built by the constructor starts at 1 rather than 0, including the empty House
	 * that clone falls back to. Like averprice, it is left out of equals and hashCode.
	 */
	private int taxonlytype = 1;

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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getPriceterm() {
		return priceterm;
	}

	public void setPriceterm(int priceterm) {
		this.priceterm = priceterm;
	}

	public int getPricetype() {
		return pricetype;
	}

	public void setPricetype(int pricetype) {
		this.pricetype = pricetype;
	}

	public String getPriceunit() {
		return priceunit;
	}

	public void setPriceunit(String priceunit) {
		this.priceunit = priceunit;
	}

	public String getRenttype() {
		return renttype;
	}

	public void setRenttype(String renttype) {
		this.renttype = renttype;
	}

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public double getBuildarea() {
		return buildarea;
	}

	public void setBuildarea(double buildarea) {
		this.buildarea = buildarea;
	}

	public int getRoom() {
		return room;
	}

	public void setRoom(int room) {
		this.room = room;
	}

	public int getHall() {
		return hall;
	}

	public void setHall(int hall) {
		this.hall = hall;
	}

	public int getToilet() {
		return toilet;
	}

	public void setToilet(int toilet) {
		this.toilet = toilet;
	}

	public int getLctype() {
		return lctype;
	}

	public void setLctype(int lctype) {
		this.lctype = lctype;
	}

	public int getSubfloor() {
		return subfloor;
	}

	public void setSubfloor(int subfloor) {
		this.subfloor = subfloor;
	}

	public int getFloor() {
		return floor;
	}

	public void setFloor(int floor) {
		this.floor = floor;
	}

	public int getTotalfloor() {
		return totalfloor;
	}

	public void setTotalfloor(int totalfloor) {
		this.totalfloor = totalfloor;
	}

	public String getMright() {
		return mright;
	}

	public void setMright(String mright) {
		this.mright = mright;
	}

	public String getFitment() {
		return fitment;
	}

	public void setFitment(String fitment) {
		this.fitment = fitment;
	}

	public String getForward() {
		return forward;
	}

	public void setForward(String forward) {
		this.forward = forward;
	}

	public int getBuildyear() {
		return buildyear;
	}

	public void setBuildyear(int buildyear) {
		this.buildyear = buildyear;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPic1() {
		return pic1;
	}

	public void setPic1(String pic1) {
		this.pic1 = pic1;
	}

	public List<String> getIndoor_pic() {
		return indoor_pic;
	}

	public void setIndoor_pic(List<String> indoor_pic) {
		this.indoor_pic = indoor_pic;
	}

	public List<String> getLocation_pic() {
		return location_pic;
	}

	public void setLocation_pic(List<String> location_pic) {
		this.location_pic = location_pic;
	}

	public List<String> getLayout_pic() {
		return layout_pic;
	}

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

	/**
	 * The field itself may still be null, and equals and toString read the field directly, not
	 * this getter. So an object whose field is null compares unequal to one holding "", even
	 * though both return "" here.
	 */
	public String getPriceunit_str() {
		return priceunit_str == null ? "" : priceunit_str;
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

	public List<Pic_360> getPic_360() {
		return pic_360;
	}

	public void setPic_360(List<Pic_360> pic_360) {
		this.pic_360 = pic_360;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail, because the getClass check above rejects any object of another
		// runtime class, subclasses included.
		final House other = (House) obj;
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
		// Comparing bit patterns makes two NaN areas equal and keeps 0.0 apart from -0.0, which ==
		// would not do.
		if (Double.doubleToLongBits(buildarea) != Double.doubleToLongBits(other.buildarea))
			return false;
		if (buildyear != other.buildyear)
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
		// Picture lists treat null and empty as the same value. If this list is null, the other
		// only fails when it holds at least one element, so null against an empty list passes.
		if (indoor_pic == null) {
			if (other.indoor_pic != null && other.indoor_pic.size() > 0)
				return false;
		} else if (indoor_pic.size() > 0 || (other.indoor_pic != null && other.indoor_pic.size() > 0)) {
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
		if (layout_pic == null) {
			if (other.layout_pic != null && other.layout_pic.size() > 0)
				return false;
		} else if (layout_pic.size() > 0 || (other.layout_pic != null && other.layout_pic.size() > 0)) {
			if (!layout_pic.equals(other.layout_pic))
				return false;
		}
		if (lctype != other.lctype)
			return false;
		if (location_pic == null) {
			if (other.location_pic != null && other.location_pic.size() > 0)
				return false;
		} else if (location_pic.size() > 0 || (other.location_pic != null && other.location_pic.size() > 0)) {
			if (!location_pic.equals(other.location_pic))
				return false;
		}
		// This uses the same null-or-empty rule as the string lists. When either side has
		// elements, the result depends on Pic_360's own equals for each element.
		if (pic_360 == null) {
			if (other.pic_360 != null && other.pic_360.size() > 0)
				return false;
		} else if (pic_360.size() > 0 || (other.pic_360 != null && other.pic_360.size() > 0)) {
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
		// A null priceunit matches a null or "" priceunit on the other side. A non-null one is
		// compared against "" when the other is null, so "" on this side also matches null there.
		if (priceunit == null) {
			if (other.priceunit != null && !other.priceunit.equals(""))
				return false;
		} else if (!priceunit.equals(other.priceunit == null ? "" : other.priceunit))
			return false;
		// Unlike priceunit, this field gets no null-to-empty easing, so null and "" differ here.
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
		// The update time takes part in equality, so two records alike in every other field but
		// saved at different times are unequal.
		if (updatetime != other.updatetime) {
			return false;
		}
		return true;
	}

	/**
	 * Uses only fields that equals compares exactly. The picture lists and priceunit are left out
	 * because equals treats null and empty as the same value for them.
	 */
	@Override
	public int hashCode() {
		int result = id == null ? 0 : id.hashCode();
		result = 31 * result + (uid == null ? 0 : uid.hashCode());
		result = 31 * result + (price == null ? 0 : price.hashCode());
		// This folds the 64-bit time into 32 bits by XOR-ing its high and low halves. For example,
		// 0x100000002 gives high 1 and low 2, which XOR to 3.
		result = 31 * result + (int) (updatetime ^ (updatetime >>> 32));
		return result;
	}

	/**
	 * Joins the strings with commas in list order. ["a","b","c"] gives "a,b,c" and an empty list
	 * gives "". A null list throws NullPointerException at ls.size().
	 */
	public static String getPicString(List<String> ls) {
		String str = "";
		// The index check adds a comma after every element but the last, so no separator trails
		// the result. Each += builds a new String, so a long list costs time in proportion to the
		// square of its length.
		for (int i = 0; i < ls.size(); i++) {
			str += ls.get(i);
			if (i != ls.size() - 1) {
				str += ",";
			}
		}
		return str;
	}

	public static String getPic360String(List<Pic_360> inList) {
		String outString = "";
		// A null list and an empty list both give "", not "[]", so callers can test the result for
		// emptiness to learn whether any 360 pictures exist.
		if (inList == null || inList.isEmpty()) {
			return outString;
		}
		// A new Gson is made on each call. toJson writes the list as a JSON array holding one
		// object per Pic_360, built from that class's fields.
		Gson gson = new Gson();
		outString = gson.toJson(inList);
		// Every non-empty result is written through Log.d under the tag "tag", whatever the list
		// size.
		Log.d("tag", "getPic360String" + outString);
		return outString;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}
	
	/**
	 * The override returns House and does not throw, so callers need no cast or try block. Any
	 * list fields are not copied by this method itself.
	 */
	public House clone(){
		House object;
		try {
			// This works because House implements Cloneable, which lets the clone chain copy the
			// field values.
			object = (House) super.clone();
		} catch (CloneNotSupportedException e) {
			// If cloning is refused anyway, a fresh House with default values (taxonlytype 1) is
			// returned, not a copy, so the caller gets no sign that the data was lost.
			object = new House();
		} 
		return object;
	}
	
	public double getAverprice() {
		return averprice;
	}

	public void setAverprice(double averprice) {
		this.averprice = averprice;
	}

	public int getTaxonlytype() {
		return taxonlytype;
	}

	public void setTaxonlytype(int taxonlytype) {
		this.taxonlytype = taxonlytype;
	}

	@Override
    public String toString() {
        // Each object field is written only when non-null, as "name=value, ". Primitive fields are
        // written every time, so zero counts and flags still show.
        StringBuilder builder = new StringBuilder();
        builder.append("House [");
        if (id != null) {
            builder.append("id=");
            builder.append(id);
            builder.append(", ");
        }
        if (app != null) {
            builder.append("app=");
            builder.append(app);
            builder.append(", ");
        }
        if (uid != null) {
            builder.append("uid=");
            builder.append(uid);
            builder.append(", ");
        }
        // infotype is an int and is printed even when 0, unlike the optional strings around it.
        builder.append("infotype=");
        builder.append(infotype);
        builder.append(", ");
        if (blockid != null) {
            builder.append("blockid=");
            builder.append(blockid);
            builder.append(", ");
        }
        if (blockshowname != null) {
            builder.append("blockshowname=");
            builder.append(blockshowname);
            builder.append(", ");
        }
        if (address != null) {
            builder.append("address=");
            builder.append(address);
            builder.append(", ");
        }
        if (price != null) {
            builder.append("price=");
            builder.append(price);
            builder.append(", ");
        }
        if (priceunit_str != null) {
            builder.append("priceunit_str=");
            builder.append(priceunit_str);
            builder.append(", ");
        }
        
        // These eight primitives are written as one run with no null checks, and the ", " after
        // totalfloor keeps the next optional field separated.
        builder.append("priceterm=");
        builder.append(priceterm);
        builder.append(", pricetype=");
        builder.append(pricetype);
        builder.append(", buildarea=");
        builder.append(buildarea);
        builder.append(", room=");
        builder.append(room);
        builder.append(", hall=");
        builder.append(hall);
        builder.append(", toilet=");
        builder.append(toilet);
        builder.append(", subfloor=");
        builder.append(subfloor);
        builder.append(", floor=");
        builder.append(floor);
        builder.append(", totalfloor=");
        builder.append(totalfloor);
        builder.append(", ");
        if (mright != null) {
            builder.append("mright=");
            builder.append(mright);
            builder.append(", ");
        }
        if (fitment != null) {
            builder.append("fitment=");
            builder.append(fitment);
            builder.append(", ");
        }
        builder.append("buildyear=");
        builder.append(buildyear);
        builder.append(", ");
        if (remark != null) {
            builder.append("remark=");
            builder.append(remark);
            builder.append(", ");
        }
        builder.append("updatetime=");
        builder.append(updatetime);
        builder.append(", ");
        if (pic1 != null) {
            builder.append("pic1=");
            builder.append(pic1);
            builder.append(", ");
        }
        builder.append("isstar=");
        builder.append(isstar);
        builder.append(", istag=");
        builder.append(istag);
        builder.append(", nofee=");
        builder.append(nofee);
        builder.append(", isreal=");
        builder.append(isreal);
        builder.append(", grade=");
        builder.append(grade);
        builder.append(", ");
        if (forward != null) {
            builder.append("forward=");
            builder.append(forward);
            builder.append(", ");
        }
        builder.append("refreshcount=");
        builder.append(refreshcount);
        builder.append(", ");
        if (streetname != null) {
            builder.append("streetname=");
            builder.append(streetname);
            builder.append(", ");
        }
        if (blockaddress != null) {
            builder.append("blockaddress=");
            builder.append(blockaddress);
            builder.append(", ");
        }
        builder.append("lctype=");
        builder.append(lctype);
        builder.append(", ");
        // Lists are printed through their own toString, so an empty list shows as "indoor_pic=[]"
        // while a null list is left out entirely.
        if (indoor_pic != null) {
            builder.append("indoor_pic=");
            builder.append(indoor_pic);
            builder.append(", ");
        }
        if (location_pic != null) {
            builder.append("location_pic=");
            builder.append(location_pic);
            builder.append(", ");
        }
        if (layout_pic != null) {
            builder.append("layout_pic=");
            builder.append(layout_pic);
            builder.append(", ");
        }
        if (pic_360 != null) {
            builder.append("pic_360=");
            builder.append(pic_360);
            builder.append(", ");
        }
        
        if (priceunit != null) {
            builder.append("priceunit=");
            builder.append(priceunit);
            builder.append(", ");
        }
        if (renttype != null) {
            builder.append("renttype=");
            builder.append(renttype);
            builder.append(", ");
        }
        if (payment != null) {
            builder.append("payment=");
            builder.append(payment);
            builder.append(", ");
        }
        // feature is the last field and gets no ", " after it, so the closing bracket follows its
        // value directly.
        if (feature != null) {
            builder.append("feature=");
            builder.append(feature);
        }
        builder.append("]");
        return builder.toString();
    }
}
