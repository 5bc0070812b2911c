/*
 * Loan calculator screen: loads rate tables in the background, lets the user pick loan type, term,
 * business rate and repayment method, then computes a schedule and opens a result screen. onCreate
 * wires the views first and then starts GetLoanRateTask; its success callback runs initRate, which
 * fills the term and rate lists, sets defaults and renders. Each picker opens
 * LoanCalSelProActivity with a key array and a request code, and onActivityResult maps the
 * returned index back into the same list. showView and setShowRate are re-run whenever the loan
 * type, term or rate changes. The calculate button validates the visible amount fields and hands
 * off to calPayMethodOne or calPayMethodTwo according to payMethod.
 */
package com.jalrarix.rent.ui.loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.newhouse.ui.tools.LoanCalSelProActivity;
import com.jalrarix.rent.R;
import com.jalrarix.rent.model.LoanBussinessRate;
import com.jalrarix.rent.model.LoanCalResultMethodOne;
import com.jalrarix.rent.model.LoanCalResultMethodTwo;
import com.jalrarix.rent.model.LoanFoundRate;
import com.jalrarix.rent.model.LoanRate;
import com.jalrarix.rent.task.GetLoanRateTask;
import com.jalrarix.rent.ui.activity.LoanCalMethodOneResultActivity;
import com.jalrarix.rent.ui.activity.LoanCalMethodTwoResultActivity;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.MathUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

// 贷款计算器页面
public class LoanCalActivity extends Activity {

	private Topbar topbar;	
	private RadioGroup bt_loan_type_group;
	private RadioButton radioButton1,radioButton2,radioButton3;
	private TextView lableUserBusinessLoanYear,tvUserBusinessLoanYear,tvUserBusinessRate,tvShowUserBusinessRate,lableUserBusinessMoney;
	private TextView lableUserFoundLoanYear,tvUserFoundLoanYear,tvShowUserFoundRate,lableUserFoundMoney,tvPayMethod;
	private EditText etUserBusinessMoney,etUserFoundMoney;
	private ViewGroup userBusinessMoneyLayout,userFoundMoneyLayout,userBusinessLoanYearLayout,userFoundLoanYearLayout;
	private Button btCal;
	/**
	 * Term choices, empty until initRate adds 30 entries; both the business and the found term
	 * pickers index into this one list.
	 */
	private List<LoanYears> allLoanYear=new ArrayList<LoanYears>();
	private List<BusinessRate> allBusinessRate=new ArrayList<BusinessRate>();
	private List<FoundRate> allFoundRate=new ArrayList<FoundRate>();
	/**
	 * Picker labels for the repayment method; the position of each label equals the value stored
	 * in payMethod.
	 */
	private String[] payMethodStr={"等额本息","等额本金"};
	/**
	 * 0 routes the calculate button to calPayMethodOne; any other value routes it to
	 * calPayMethodTwo.
	 */
	private int payMethod=0;
	/**
	 * Request codes for startActivityForResult, used by onActivityResult to tell which picker
	 * returned.
	 */
	public int ACTION_CODE_YEAR_BUSINESS=1;
	public int ACTION_CODE_YEAR_FOUND=2;
	public int ACTION_CODE_RATE=3;
	public int ACTION_CODE_PAYMETHOD=4;
	/**
	 * Null until initRate sets BUSINESS; afterwards changed only by the radio group listener.
	 */
	private LoanType userLoanType;
	private LoanYears userBusinessLoanYear;
	private LoanYears userFoundLoanYear;
	private BusinessRate userBusinessRate;
	private FoundRate userFoundRate;
	private double userBusinessMoney;
	private double userFoundMoney;
	/**
	 * "#0.00" keeps at least one integer digit and exactly two decimals, so 4.9 prints as "4.90".
	 */
	private final static DecimalFormat decimalFormat=new DecimalFormat("#0.00");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView must run before initData, because initRate writes defaults into the views that
		// initView looks up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_cal);
		initView();
		initData();
	}
	
	 @Override  
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
	        // A cancelled picker (e.g. back pressed) does not return RESULT_OK, so the current
	        // selection stays as it was.
	        if (resultCode == RESULT_OK) {  
	            if (requestCode == ACTION_CODE_YEAR_BUSINESS) {  
	               // The index is a position in the same list whose keys were sent as "pros";
	               // getClaBeanKeys keeps list order, so positions line up.
	               int idx=data.getIntExtra("result_idx", -1);
	               userBusinessLoanYear=allLoanYear.get(idx);
	               tvUserBusinessLoanYear.setText(userBusinessLoanYear.getKey());
	               // The shown rate depends on the term through getRateByYear, so changing the
	               // term re-renders it.
	               setShowRate();
	            }else if(requestCode==ACTION_CODE_YEAR_FOUND){
	            	int idx=data.getIntExtra("result_idx", -1);
	  	            userFoundLoanYear=allLoanYear.get(idx);
	  	            tvUserFoundLoanYear.setText(userFoundLoanYear.getKey());
	  	            setShowRate();
	            }else if(requestCode==ACTION_CODE_RATE){
	            	int idx=data.getIntExtra("result_idx", -1);
	  	            userBusinessRate=allBusinessRate.get(idx);
	  	            tvUserBusinessRate.setText(userBusinessRate.getKey());
	  	            setShowRate();
	            }else if(requestCode==ACTION_CODE_PAYMETHOD){
	            	int idx=data.getIntExtra("result_idx", -1);
	            	// The repayment method does not affect the displayed rate, so setShowRate is
	            	// not called here.
	            	payMethod=idx;
	            	tvPayMethod.setText(payMethodStr[payMethod]);
	            }
	        }  
	    }  

	/**
	 * Looks up every view and attaches the listeners; no rate data exists yet, so defaults are
	 * applied later by initRate.
	 */
	protected void initView() {
		// 初始化topabr
		topbar = (Topbar) findViewById(R.id.topbar);
		topbar.setTitle(R.string.more_calculator);
		
		//初始化UI
		bt_loan_type_group=(RadioGroup) findViewById(R.id.bt_loan_type_group);
		tvPayMethod=(TextView) findViewById(R.id.tvPayMethod);
		lableUserBusinessLoanYear=(TextView) findViewById(R.id.lableUserBusinessLoanYear);
		tvUserBusinessLoanYear=(TextView) findViewById(R.id.tvUserBusinessLoanYear);
		tvUserBusinessRate=(TextView) findViewById(R.id.tvUserBusinessRate);
		tvShowUserBusinessRate=(TextView) findViewById(R.id.tvShowUserBusinessRate);
		lableUserBusinessMoney=(TextView) findViewById(R.id.lableUserBusinessMoney);
		etUserBusinessMoney=(EditText) findViewById(R.id.etUserBusinessMoney);
		userBusinessMoneyLayout=(ViewGroup) findViewById(R.id.userBusinessMoneyLayout);
		userBusinessLoanYearLayout=(ViewGroup) findViewById(R.id.userBusinessLoanYearLayout);
		
		lableUserFoundLoanYear=(TextView) findViewById(R.id.lableUserFoundLoanYear);
		tvUserFoundLoanYear=(TextView) findViewById(R.id.tvUserFoundLoanYear);
		tvShowUserFoundRate=(TextView) findViewById(R.id.tvShowUserFoundRate);
		lableUserFoundMoney=(TextView) findViewById(R.id.lableUserFoundMoney);
		etUserFoundMoney=(EditText) findViewById(R.id.etUserFoundMoney);
		userFoundMoneyLayout=(ViewGroup) findViewById(R.id.userFoundMoneyLayout);
		userFoundLoanYearLayout=(ViewGroup) findViewById(R.id.userFoundLoanYearLayout);
		btCal=(Button) findViewById(R.id.btCal);
		radioButton1=(RadioButton)findViewById(R.id.bt_business);
		radioButton2=(RadioButton)findViewById(R.id.bt_found);
		radioButton3=(RadioButton)findViewById(R.id.bt_mix);
        // The selected flag is separate from the checked state; the listener below keeps exactly
        // one of the three buttons selected.
        radioButton1.setSelected(true);
		//事件监听
		bt_loan_type_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {  
			  
			  public void onCheckedChanged(RadioGroup group ,int checkedId){  
				   if(checkedId==R.id.bt_business){  
					   radioButton1.setSelected(true);
					   radioButton2.setSelected(false);
					   radioButton3.setSelected(false);
					   userLoanType=LoanType.BUSINESS;
					
				    }else if(checkedId==R.id.bt_found){  
				    	   radioButton2.setSelected(true);
				    	   radioButton1.setSelected(false);
						   radioButton3.setSelected(false);
						   userLoanType=LoanType.FOUND;
				    	 
				    }else{
				    	   radioButton1.setSelected(false);
						   radioButton2.setSelected(false);
						   radioButton3.setSelected(true);
						   userLoanType=LoanType.MIX;
				    	 
				    } 
				   // Visibility is updated first, then the rate text for the views that are now
				   // shown.
				   showView();
				   setShowRate();
			  }  
});
		tvPayMethod.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(LoanCalActivity.this,LoanCalSelProActivity.class);
				// The picker receives the labels, the current index to preselect, and a title.
				intent.putExtra("pros", payMethodStr);
				intent.putExtra("idx",payMethod );
				intent.putExtra("title", "还款方式");
				startActivityForResult(intent, ACTION_CODE_PAYMETHOD);
			}
		});
		tvUserBusinessLoanYear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(LoanCalActivity.this,LoanCalSelProActivity.class);
				intent.putExtra("pros", getClaBeanKeys(allLoanYear).toArray(new String[]{}) );
				// indexOf yields -1 when the current term is not in the list, so nothing is
				// preselected.
				intent.putExtra("idx", allLoanYear.indexOf(userBusinessLoanYear));
				intent.putExtra("title", "贷款期限");
				startActivityForResult(intent, ACTION_CODE_YEAR_BUSINESS);
			}
		});
		tvUserFoundLoanYear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(LoanCalActivity.this,LoanCalSelProActivity.class);
				intent.putExtra("pros", getClaBeanKeys(allLoanYear).toArray(new String[]{}) );
				intent.putExtra("idx", allLoanYear.indexOf(userFoundLoanYear));
				intent.putExtra("title", "贷款期限");
				startActivityForResult(intent, ACTION_CODE_YEAR_FOUND);
			}
		});
		tvUserBusinessRate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(LoanCalActivity.this,LoanCalSelProActivity.class);
				intent.putExtra("pros", getClaBeanKeys(allBusinessRate).toArray(new String[]{}) );
				// Rate keys are sent in list order, so the returned index maps straight back into
				// allBusinessRate.
				intent.putExtra("idx", allBusinessRate.indexOf(userBusinessRate));
				intent.putExtra("title", "按揭利率");
				startActivityForResult(intent, ACTION_CODE_RATE);
			}
		});
		//计算按钮事件监听
		btCal.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                // Only the amount fields visible for the current loan type are checked, for being
                // empty or not a number. The text is parsed later in the calculation methods.
                if(userLoanType==LoanType.BUSINESS){
                	String str=etUserBusinessMoney.getText().toString();
                	if(TextUtils.isEmpty(str)||!isNumber(str)){
                		ActivityUtil.showToast(LoanCalActivity.this, R.string.msg_empty_business_money);
                		return;
                	}
                }else if(userLoanType==LoanType.FOUND){
                	String str=etUserFoundMoney.getText().toString();
                	if(TextUtils.isEmpty(str)||!isNumber(str)){
                		ActivityUtil.showToast(LoanCalActivity.this, R.string.msg_empty_found_money);
                		return;
                	}
                }else{
                  String str=etUserBusinessMoney.getText().toString();
                  if(TextUtils.isEmpty(str)||!isNumber(str)){
                		ActivityUtil.showToast(LoanCalActivity.this, R.string.msg_empty_business_money);
                		return;
                	}
                  String str1=etUserFoundMoney.getText().toString();
                  if(TextUtils.isEmpty(str1)||!isNumber(str1)){
                		ActivityUtil.showToast(LoanCalActivity.this, R.string.msg_empty_found_money);
                		return;
                	}
                }
              
				// By this point the visible amount fields hold text that parses as a double, which
				// both calculation methods rely on.
				if(payMethod==0){
					LoanCalResultMethodOne model=calPayMethodOne();
					Intent intent=new Intent(LoanCalActivity.this,LoanCalMethodOneResultActivity.class);
					intent.putExtra("LoanCalResultMethodOne", model);
					startActivity(intent);
				}else{
					LoanCalResultMethodTwo model=calPayMethodTwo();
					Intent intent=new Intent(LoanCalActivity.this,LoanCalMethodTwoResultActivity.class);
					intent.putExtra("LoanCalResultMethodTwo", model);
					startActivity(intent);
				}
				
			}
		});
		
	}
/**
 * A failed load ends the screen, since without rate tables nothing can be calculated.
 */
private GetLoanRateTask.OnFinishListener loadRateListener=new GetLoanRateTask.OnFinishListener() {	
	@Override
	public void OnSuccess(LoanRate info) {
		  initRate(info);
	}	
	@Override
	public void OnError(LoanRate info) {
		LoanCalActivity.this.finish();		
	}
};
	/**
	 * Builds the rate and term lists from the loaded data and sets the default selection; a null
	 * result or an empty or missing business or found list closes the activity before anything is
	 * built.
	 */
	private void initRate(LoanRate loanRate){
		
			if(loanRate==null){
				finish();
			}else{
				ArrayList<LoanBussinessRate> bussinessList=loanRate.getBussiness();
				ArrayList<LoanFoundRate> foundList=loanRate.getFound();
				if(bussinessList==null||foundList==null||foundList.isEmpty()||bussinessList.isEmpty()){
					LoanCalActivity.this.finish();
					return;
				}
				// The lists are replaced instead of cleared, so any list object handed out earlier
				// is not changed.
				allBusinessRate=new ArrayList<BusinessRate>();
				for (LoanBussinessRate  loanBussinessRate : bussinessList) {					
					// Each business entry carries four rates keyed by term length; found entries
					// carry two.
					double rate12=Double.parseDouble(loanBussinessRate.getRatio12());
					double rate36=Double.parseDouble(loanBussinessRate.getRatio36());
					double rate60=Double.parseDouble(loanBussinessRate.getRatio60());
					double rate360=Double.parseDouble(loanBussinessRate.getRatio360());
					allBusinessRate.add(new BusinessRate(loanBussinessRate.getDescription(), rate12, rate36, rate60, rate360));
				}
				allFoundRate=new ArrayList<FoundRate>();
				for (LoanFoundRate foundRate : foundList) {				
					double rate60=Double.parseDouble(foundRate.getRatio60());
					double rate360=Double.parseDouble(foundRate.getRatio360());
					allFoundRate.add(new FoundRate(foundRate.getDescription(),rate60, rate360));
				}
        // Terms from 1 to 30 years, each stored with its month count; for example i=20 gives 240
        // periods.
        for(int i=1;i<=30;i++){
        	String key=i+"年("+(i*12)+"期)";
        	allLoanYear.add(new LoanYears(key, i*12));
        }
        userLoanType=LoanType.BUSINESS;
        // Index 19 is the 20-year, 240-period term, the default for both loan parts.
        userBusinessLoanYear=allLoanYear.get(19);
        userFoundLoanYear=allLoanYear.get(19);
        // Index 4 is the default business rate. With fewer entries, the last entry is used.
        userBusinessRate=allBusinessRate.get(Math.min(4, allBusinessRate.size()-1));
        userBusinessMoney=0;
        userFoundMoney=0;
        tvUserBusinessLoanYear.setText(userBusinessLoanYear.getKey());
        tvUserFoundLoanYear.setText(userFoundLoanYear.getKey());
        tvUserBusinessRate.setText(userBusinessRate.getKey());
        // The UI is rendered only after every default is set, because setShowRate reads
        // userBusinessRate and both term fields.
        tvPayMethod.setText(payMethodStr[payMethod]);
        showView();
        setShowRate();
			}
	}
	/**
	 * The listener is attached before execute so the result callback can reach initRate or finish.
	 */
	protected void initData() {
		GetLoanRateTask task=new GetLoanRateTask(this, R.string.loading, false);
		task.setOnFinishListener(loadRateListener);
		task.execute();
	}

	/**
	 * With a single loan type only that type's amount and term rows are visible and their captions
	 * are hidden; MIX shows both rows with captions so the user can tell them apart.
	 */
	private void showView(){
		if(userLoanType==LoanType.BUSINESS){
			lableUserBusinessMoney.setVisibility(View.GONE);
			userFoundMoneyLayout.setVisibility(View.GONE);
			userBusinessMoneyLayout.setVisibility(View.VISIBLE);
			lableUserBusinessLoanYear.setVisibility(View.GONE);
			userFoundLoanYearLayout.setVisibility(View.GONE);
			userBusinessLoanYearLayout.setVisibility(View.VISIBLE);
		}else if(userLoanType==LoanType.FOUND){
			lableUserFoundMoney.setVisibility(View.GONE);
			userFoundMoneyLayout.setVisibility(View.VISIBLE);
			userBusinessMoneyLayout.setVisibility(View.GONE);
			lableUserFoundLoanYear.setVisibility(View.GONE);
			userFoundLoanYearLayout.setVisibility(View.VISIBLE);
			userBusinessLoanYearLayout.setVisibility(View.GONE);
		}else{
			lableUserBusinessMoney.setVisibility(View.VISIBLE);
			lableUserFoundMoney.setVisibility(View.VISIBLE);
			userFoundMoneyLayout.setVisibility(View.VISIBLE);
			userBusinessMoneyLayout.setVisibility(View.VISIBLE);
			lableUserFoundLoanYear.setVisibility(View.VISIBLE);
			lableUserBusinessLoanYear.setVisibility(View.VISIBLE);
			userFoundLoanYearLayout.setVisibility(View.VISIBLE);
			userBusinessLoanYearLayout.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * The found rate is never picked directly; each time it is derived from the chosen business
	 * rate before being shown.
	 */
	private void setShowRate(){
		if(userLoanType==LoanType.BUSINESS){
			tvShowUserBusinessRate.setText(this.getResources().getString(
					R.string.business_rate,rateToString(userBusinessRate.getRateByYear(userBusinessLoanYear))));
			tvShowUserBusinessRate.setVisibility(View.VISIBLE);
			tvShowUserFoundRate.setVisibility(View.GONE);
		}else if(userLoanType==LoanType.FOUND){
			getFoundRateByBusinessRate(userBusinessRate);
			tvShowUserFoundRate.setText(this.getResources().getString(
					R.string.found_rate,rateToString(userFoundRate.getRateByYear(userFoundLoanYear))));
			tvShowUserBusinessRate.setVisibility(View.GONE);
			tvShowUserFoundRate.setVisibility(View.VISIBLE);
		}else{
			tvShowUserBusinessRate.setText(this.getResources().getString(
					R.string.business_rate,rateToString(userBusinessRate.getRateByYear(userBusinessLoanYear))));
			getFoundRateByBusinessRate(userBusinessRate);
			tvShowUserFoundRate.setText(this.getResources().getString(
					R.string.found_rate,rateToString(userFoundRate.getRateByYear(userFoundLoanYear))));
			tvShowUserBusinessRate.setVisibility(View.VISIBLE);
			tvShowUserFoundRate.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 根据实体类实例获取key值
	 */
	private <T extends CalBean> List<String> getClaBeanKeys(List<T> ls ){
		// Keys are collected in list order, which the pickers rely on for their returned index.
		List<String> keys=new ArrayList<String>();
		for (CalBean calBean : ls) {
			keys.add(calBean.getKey());
		}
		return keys;
		
	}
	/**
	 * 利率数字转字符串
	 */
	private String rateToString(double d){
		// 10000*d/100 equals d*100, so a rate of 0.049 is shown as "4.90%".
		return decimalFormat.format(10000*d/100)+"%";
	}
	/**
	 * Accepts any text Double.parseDouble accepts, including forms such as "1e2"; it is used only
	 * for validation, the value is parsed again later.
	 */
	private static boolean isNumber(String s){
		try{
			Double.parseDouble(s);
			return true;
		}catch(NumberFormatException e){
			return false;
		}
	}
	/**
	 * 根据所设置利率获取公积金利率
	 */
	private void getFoundRateByBusinessRate(BusinessRate user){
		// The business key's text before "日" is used as a prefix; the last found rate whose key
		// starts with it becomes userFoundRate, and with no match the previous userFoundRate is
		// kept.
		String strUser=user.getKey();
		strUser=strUser.substring(0, strUser.indexOf("日"));
		for (FoundRate temp : allFoundRate) {
			if(temp.getKey().startsWith(strUser)){
				userFoundRate=temp;
			}
		}

	}
	/**
	 * 获取计算结果（等额本息）
	 */
	private LoanCalResultMethodOne calPayMethodOne(){
	 // Fills only the parts for the current loan type; in MIX both the business and the found
	 // parts are set on the same result.
	 LoanCalResultMethodOne result=new LoanCalResultMethodOne();
	 result.setLoanType(userLoanType);
	 if(userLoanType==LoanType.BUSINESS||userLoanType==LoanType.MIX){
		 // The amount field is multiplied by 10000, so entering 10 means a principal of 100000.
		 double userLoanMoney=Double.parseDouble(etUserBusinessMoney.getText().toString())*10000;
		 int loantimes=userBusinessLoanYear.getTimes();
		 // The yearly rate is divided by 12 for a monthly rate; a yearly 0.06 gives r = 0.005.
		 double userLoanRate=userBusinessRate.getRateByYear(userBusinessLoanYear)/12;
		 // Equal-installment interest: n*P*r*(1+r)^n/((1+r)^n-1) - P. With P=100000, r=0.005 and
		 // n=12 the monthly payment is about 8606.64 and total interest about 3279.68.
		 double totalRate=MathUtil.convertDouble((loantimes*userLoanMoney*userLoanRate*(Math.pow((1+userLoanRate),loantimes))/((Math.pow((1+userLoanRate),loantimes))-1)-userLoanMoney),2);
		 double totalRepay=MathUtil.convertDouble((totalRate+userLoanMoney),2);
		 // The monthly amount is taken from the already rounded total, so 103279.68/12 gives
		 // 8606.64.
		 double monthRepay=MathUtil.convertDouble(totalRepay/loantimes,2);
		 result.setLoantimesBusiness(loantimes);
		 result.setMonthRepayBusiness(monthRepay);
		 result.setTotalRateBusiness(totalRate);
		 result.setTotalRepayBusiness(totalRepay);
		 result.setUserLoanMoneyBusiness(userLoanMoney);
	 }
	 // Same formula for the found part, using the found term and the found rate derived in
	 // setShowRate.
	 if(userLoanType==LoanType.FOUND||userLoanType==LoanType.MIX){
     double userLoanMoney=Double.parseDouble(etUserFoundMoney.getText().toString())*10000;
	 int loantimes=userFoundLoanYear.getTimes();
	 double userLoanRate=userFoundRate.getRateByYear(userFoundLoanYear)/12;
	 double totalRate=MathUtil.convertDouble((loantimes*userLoanMoney*userLoanRate*(Math.pow((1+userLoanRate),loantimes))/((Math.pow((1+userLoanRate),loantimes))-1)-userLoanMoney),2);
	 double totalRepay=MathUtil.convertDouble((totalRate+userLoanMoney),2);
	 double monthRepay=MathUtil.convertDouble(totalRepay/loantimes,2);
	 result.setLoantimesFound(loantimes);
	 result.setMonthRepayFound(monthRepay);
	 result.setTotalRateFound(totalRate );
	 result.setTotalRepayFound(totalRepay);
	 result.setUserLoanMoneyFound(userLoanMoney);
     }
	 return result;
	}
	

	
	/**
	 * 获取计算结果（等额本金）
	 */
	private LoanCalResultMethodTwo calPayMethodTwo(){
	    // Equal-principal schedule: each month repays the same principal plus interest on what is
	    // left, so payments fall month by month.
	    LoanCalResultMethodTwo result=new LoanCalResultMethodTwo();
		result.setLoanType(userLoanType);
		if(userLoanType==LoanType.BUSINESS||userLoanType==LoanType.MIX){	
			List<Double> monthRepays=new ArrayList<Double>();
			double userLoanMoney=Double.parseDouble(etUserBusinessMoney.getText().toString())*10000;
             int loantimes=userBusinessLoanYear.getTimes();
             double userLoanRate=userBusinessRate.getRateByYear(userBusinessLoanYear)/12;
			 // Total interest is P*r*(n+1)/2; with P=120000, r=0.005 and n=12 that is 3900.
			 double totalRate=userLoanMoney*userLoanRate*(loantimes+1)/2;
			  double totalRepay=totalRate+userLoanMoney;
		     // Fixed principal share per month; 120000 over 12 months gives 10000.
		     double b=userLoanMoney/loantimes;
		     for(int i=1;i<=loantimes;i++){
				 // Interest on the principal still owed before month i; month 1 gives
				 // 600+10000=10600 and month 12 gives 50+10000=10050 for the example above.
				 double a=userLoanMoney*userLoanRate*(loantimes-i+1)/loantimes+b;
				 monthRepays.add(MathUtil.convertDouble(a, 2));
			 }
		     result.setLoantimesBusiness(loantimes);
		     result.setMonthRepayBusinesses(monthRepays);
		     // Totals are kept unrounded during the loop and are rounded only when stored.
		     result.setTotalRateBusiness(MathUtil.convertDouble(totalRate, 2));
		     result.setTotalRepayBusiness(MathUtil.convertDouble(totalRepay, 2));
		     result.setUserLoanMoneyBusiness(MathUtil.convertDouble(userLoanMoney, 2));
		}
		// The found part repeats the business calculation with the found amount, term and derived
		// rate.
		if(userLoanType==LoanType.FOUND||userLoanType==LoanType.MIX){
			 List<Double> monthRepays=new ArrayList<Double>();
			 double userLoanMoney=Double.parseDouble(etUserFoundMoney.getText().toString())*10000;
             int loantimes=userFoundLoanYear.getTimes();
             double userLoanRate=userFoundRate.getRateByYear(userFoundLoanYear)/12;
			 double totalRate=userLoanMoney*userLoanRate*(loantimes+1)/2;
			  double totalRepay=totalRate+userLoanMoney;
		     double b=userLoanMoney/loantimes;
		      for(int i=1;i<=loantimes;i++){
				 double a=userLoanMoney*userLoanRate*(loantimes-i+1)/loantimes+b;
				 monthRepays.add(MathUtil.convertDouble(a, 2));
			 }
			 result.setLoantimesFound(loantimes);
			 result.setMonthRepayFounds(monthRepays);
			 result.setTotalRateFound(MathUtil.convertDouble(totalRate, 2));
			 result.setTotalRepayFound(MathUtil.convertDouble(totalRepay, 2));
			 result.setUserLoanMoneyFound(MathUtil.convertDouble(userLoanMoney, 2));
		}
		return result;
		}
	/**
	 * 贷款类型
	 * 
	 */
	public enum LoanType {
		/**
		 * 商贷
		 */
		BUSINESS,
		/**
		 * 公积金贷款
		 */
		FOUND,/**
		 * 商业+公积金
		 * */
		MIX
    }
	
}
