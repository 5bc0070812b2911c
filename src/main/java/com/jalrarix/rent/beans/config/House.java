/*
 * Groups many option objects into one mutable holder. Each field keeps a single reference, and
 * each public getter and setter pair reads or replaces it with no checks, copying or other logic.
 * Because nothing runs between accessors, the calls can come in any order, and a getter returns
 * null for any field not yet set. Apart from the two List fields and the two Office_building
 * fields, every field has a type of its own, so the compiler keeps a value from landing in the
 * wrong field everywhere except that Office_building pair.
 */
package com.jalrarix.rent.beans.config;

import java.util.List;

/**
 * No constructor is declared, so Java supplies the public no-argument one, and a new House starts
 * with every field null. The accessors follow the JavaBean get/set naming pattern, so code that
 * finds properties by introspection sees names taken from the methods, such as
 * rent_house_equipment_map or labelType. Renaming a method therefore renames that property for
 * such code, even if the field keeps its name.
 */
public class House {

	private Price price;
	private Rentprice rentprice;
	private Infotype infotype;
	private Buildarea buildarea;
	private Roomtype roomtype;
	private Fitment fitment;
	private Parktype parktype;
	private Housekind housekind;
	private Priceterm priceterm;
	private Pricetype pricetype;
	private Taxonlytype taxonlytype;
	private Mright mright;
	private Forward forward;
	private Priceunit priceunit;
	private Renttype renttype;
	private Payment payment;
	private Extendtype extendtype;
	private LabelType labelType;
	/**
	 * The field name roomorder differs from its type RoomOrderType; the accessors getRoomorder and
	 * setRoomorder follow the field, not the type.
	 */
	private RoomOrderType roomorder;
	private RentlabelType rentlabelType;
	/**
	 * Holds whatever list the setter was given: null stays null, an empty list stays empty, and
	 * duplicate entries are kept, since nothing here inspects the contents.
	 */
	private List<Equipment_house> rent_house_equipment_map;
	private District district;
	private RentExtendtype rentextendtype;
	private List<Zz_feature> sell_feature;
	private Contract_type contract_type;
	private Have_lift have_lift;
	/**
	 * office_building and office_building_2 share the type Office_building but are separate
	 * fields. Each accessor pair reaches only its own field, so two different objects, or the same
	 * object twice, can be stored.
	 */
	private Office_building office_building;
	private Office_building office_building_2;
	private OfficeType office_type;
	private UnionAlonePriceUnit union_alone_priceunit;
	private UnionPositionPriceUnit union_position_priceunit;
	private OfficeUnionRentType office_union_rent_type;
	private BasicServices basic_services;
	private BusinessServices business_services;
	private Frontage frontage;
	private Registered registered;
	private Division division;
	private Intelligent_buy_days intelligent_buy_days;
	private Intelligent_page_prefer intelligent_page_prefer;
	private Intelligent_type intelligent_type;

	public void setPrice(Price price) {
		this.price = price;
	}

	public Price getPrice() {
		return price;
	}

	public void setRentprice(Rentprice rentprice) {
		this.rentprice = rentprice;
	}

	public Rentprice getRentprice() {
		return rentprice;
	}

	public void setInfotype(Infotype infotype) {
		this.infotype = infotype;
	}

	public Infotype getInfotype() {
		return infotype;
	}

	public void setBuildarea(Buildarea buildarea) {
		this.buildarea = buildarea;
	}

	public Buildarea getBuildarea() {
		return buildarea;
	}

	public void setRoomtype(Roomtype roomtype) {
		this.roomtype = roomtype;
	}

	public Roomtype getRoomtype() {
		return roomtype;
	}

	public void setFitment(Fitment fitment) {
		this.fitment = fitment;
	}

	public Fitment getFitment() {
		return fitment;
	}

	public void setParktype(Parktype parktype) {
		this.parktype = parktype;
	}

	public Parktype getParktype() {
		return parktype;
	}

	public void setHousekind(Housekind housekind) {
		this.housekind = housekind;
	}

	public Housekind getHousekind() {
		return housekind;
	}

	public void setPriceterm(Priceterm priceterm) {
		this.priceterm = priceterm;
	}

	public Priceterm getPriceterm() {
		return priceterm;
	}

	public void setPricetype(Pricetype pricetype) {
		this.pricetype = pricetype;
	}

	public Pricetype getPricetype() {
		return pricetype;
	}

	public void setTaxonlytype(Taxonlytype taxonlytype) {
		this.taxonlytype = taxonlytype;
	}

	public Taxonlytype getTaxonlytype() {
		return taxonlytype;
	}

	public void setMright(Mright mright) {
		this.mright = mright;
	}

	public Mright getMright() {
		return mright;
	}

	public void setForward(Forward forward) {
		this.forward = forward;
	}

	public Forward getForward() {
		return forward;
	}

	public void setPriceunit(Priceunit priceunit) {
		this.priceunit = priceunit;
	}

	public Priceunit getPriceunit() {
		return priceunit;
	}

	public void setRenttype(Renttype renttype) {
		this.renttype = renttype;
	}

	public Renttype getRenttype() {
		return renttype;
	}

	public void setPayment(Payment payment) {
		this.payment = payment;
	}

	public Payment getPayment() {
		return payment;
	}

	public void setExtendtype(Extendtype extendtype) {
		this.extendtype = extendtype;
	}

	public Extendtype getExtendtype() {
		return extendtype;
	}

	public void setLabelType(LabelType labelType) {
		this.labelType = labelType;
	}

	public LabelType getLabelType() {
		return labelType;
	}

	public RoomOrderType getRoomorder() {
		return roomorder;
	}

	public void setRoomorder(RoomOrderType roomorder) {
		this.roomorder = roomorder;
	}

	public void setRentlabelType(RentlabelType rentlabelType) {
		this.rentlabelType = rentlabelType;
	}

	public RentlabelType getRentlabelType() {
		return rentlabelType;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to or removing from the result changes
	 * what this House holds.
	 */
	public List<Equipment_house> getRent_house_equipment_map() {
		return rent_house_equipment_map;
	}

	/**
	 * Stores the caller's reference without copying; from then on the caller and this House share
	 * one list, and later changes on either side show through the getter.
	 */
	public void setRent_house_equipment_map(
			List<Equipment_house> rent_house_equipment_map) {
		this.rent_house_equipment_map = rent_house_equipment_map;
	}

	public void setDistrict(District district) {
		this.district = district;
	}

	public District getDistrict() {
		return district;
	}

	public void setContract_type(Contract_type contract_type) {
		this.contract_type = contract_type;
	}

	public Contract_type getContract_type() {
		return contract_type;
	}

	/**
	 * Same sharing as the equipment list: the result is the stored Zz_feature list object, and
	 * changes to it affect this House.
	 */
	public List<Zz_feature> getSell_feature() {
		return sell_feature;
	}

	/**
	 * Replaces the previous list outright rather than merging; passing null clears the field.
	 */
	public void setSell_feature(List<Zz_feature> sell_feature) {
		this.sell_feature = sell_feature;
	}

	public RentExtendtype getRentextendtype() {
		return rentextendtype;
	}

	public void setRentextendtype(RentExtendtype rentextendtype) {
		this.rentextendtype = rentextendtype;
	}

	public Have_lift getHave_lift() {
		return have_lift;
	}

	public void setHave_lift(Have_lift have_lift) {
		this.have_lift = have_lift;
	}

	public Office_building getOffice_building() {
		return office_building;
	}

	public void setOffice_building(Office_building office_building) {
		this.office_building = office_building;
	}

	/**
	 * Reads only the second Office_building field; getOffice_building reads the first, and setting
	 * one leaves the other unchanged.
	 */
	public Office_building getOffice_building_2() {
		return office_building_2;
	}

	public void setOffice_building_2(Office_building office_building_2) {
		this.office_building_2 = office_building_2;
	}

	public OfficeType getOffice_type() {
		return office_type;
	}

	public void setOffice_type(OfficeType office_type) {
		this.office_type = office_type;
	}

	public UnionAlonePriceUnit getUnion_alone_priceunit() {
		return union_alone_priceunit;
	}

	public void setUnion_alone_priceunit(
			UnionAlonePriceUnit union_alone_priceunit) {
		this.union_alone_priceunit = union_alone_priceunit;
	}

	public UnionPositionPriceUnit getUnion_position_priceunit() {
		return union_position_priceunit;
	}

	public void setUnion_position_priceunit(
			UnionPositionPriceUnit union_position_priceunit) {
		this.union_position_priceunit = union_position_priceunit;
	}

	public OfficeUnionRentType getOffice_union_rent_type() {
		return office_union_rent_type;
	}

	public void setOffice_union_rent_type(
			OfficeUnionRentType office_union_rent_type) {
		this.office_union_rent_type = office_union_rent_type;
	}

	public BasicServices getBasic_services() {
		return basic_services;
	}

	public void setBasic_services(BasicServices basic_services) {
		this.basic_services = basic_services;
	}

	public BusinessServices getBusiness_services() {
		return business_services;
	}

	public void setBusiness_services(BusinessServices business_services) {
		this.business_services = business_services;
	}

	public Frontage getFrontage() {
		return frontage;
	}

	public void setFrontage(Frontage frontage) {
		this.frontage = frontage;
	}

	public Registered getRegistered() {
		return registered;
	}

	public void setRegistered(Registered registered) {
		this.registered = registered;
	}

	public Division getDivision() {
		return division;
	}

	public void setDivision(Division division) {
		this.division = division;
	}

	/**
	 * Like every setter here, this overwrites the previous reference with no comparison or
	 * validation, and a null argument simply clears the field.
	 */
	public void setIntelligent_buy_days(
			Intelligent_buy_days intelligent_buy_days) {
		this.intelligent_buy_days = intelligent_buy_days;
	}

	public Intelligent_buy_days getIntelligent_buy_days() {
		return intelligent_buy_days;
	}

	public void setIntelligent_page_prefer(
			Intelligent_page_prefer intelligent_page_prefer) {
		this.intelligent_page_prefer = intelligent_page_prefer;
	}

	public Intelligent_page_prefer getIntelligent_page_prefer() {
		return intelligent_page_prefer;
	}

	public void setIntelligent_type(Intelligent_type intelligent_type) {
		this.intelligent_type = intelligent_type;
	}

	public Intelligent_type getIntelligent_type() {
		return intelligent_type;
	}
}
