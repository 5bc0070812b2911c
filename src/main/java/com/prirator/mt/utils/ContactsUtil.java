/*
 * Static helpers for the contact screens: they decide whether a status counts as online and sort
 * categories, friends, group and discussion members, groups, discussions and conversations in
 * place with Collections.sort. Most name comparators share one rule: pick a display name, put a
 * name whose first char is in 0..255 ahead of one whose first char is in 0x0391..0xFFE5, and
 * otherwise defer to a Collator for Locale.CHINA. The list builders read the local database
 * helpers and fill two caller-supplied lists in step, one friend list per category. The rest
 * renders system message text, wraps extension text in JSON and checks group role and group count
 * for the current user.
 */
package com.prirator.mt.utils;

import android.content.Context;
import android.text.TextUtils;

import com.prirator.mt.common.FusionField;
import com.prirator.mt.db.CategoryDBDataHelper;
import com.prirator.mt.db.DiscussionMemberDBDataHelper;
import com.prirator.mt.db.GroupDBDataHelper;
import com.prirator.mt.db.GroupMemberDBDataHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.model.Category;
import com.prirator.mt.model.Conversation;
import com.prirator.mt.model.Discussion;
import com.prirator.mt.model.DiscussionMember;
import com.prirator.mt.model.Group;
import com.prirator.mt.model.GroupMember;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.model.SystemMessage;
import com.prirator.mt.net.codec.GostDesBasae64Encrypter;
import com.prirator.mt.resource.R;
import com.prirator.mt.sdk.TMManager;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactsUtil {
	
	/**
	 * Values for the type argument of getAddGroupMemberListData; they choose which member table is
	 * used to filter the friends.
	 */
	public static final int TYPE_GROUP = 1;
	public static final int TYPE_DISCUSSION = 2;
	
	/**
	 * 判断用户是否在线
	 * @param cacheEntity
	 * @return
	 */
	public static boolean isOnline(MTUser cacheEntity){
		boolean flag = false;
		
		// Statuses 1, 2 and 3 count as online; 4, 5 and any other value leave the flag false.
		switch(cacheEntity.getStatus()){
		case 1:
			flag = true;
			break;
		case 2:
			flag = true;
			break;
		case 3:
			flag = true;
			break;
		case 4:
		case 5:
			flag = false;
			break;
		}

		return flag;
	}
	
	/**
	 * 判断用户是否在线
	 * @param status
	 * @return
	 */
	public static boolean isOnline(int status){
		boolean flag = false;
		
		// Same mapping as the MTUser overload, applied to a raw status value such as the one
		// statusChange receives.
		switch(status){
		case 1:
			flag = true;
			break;
		case 2:
			flag = true;
			break;
		case 3:
			flag = true;
			break;
		case 4:
		case 5:
			flag = false;
			break;
		}

		return flag;
	}
	
	/**
	 * 判断在线状态改变
	 * @param entity
	 * @param status
	 * @return
	 */
	public static boolean statusChange(MTUser entity,int status){
		boolean flag = false;
		
		// Only the online or offline class is compared, so a move from status 1 to 3 returns false
		// while a move from 3 to 4 returns true.
		boolean original = isOnline(entity);
		boolean changed = isOnline(status);
		
		if(original != changed){//在线到离线变化
			flag = true;
		}
		return flag;
	}
	
	/**
	 * 排序分组
	 * @param categoryList
	 */
	public static void sortFriendGroup(List<Category> categoryList){
		Collections.sort(categoryList, new Comparator<Category>() {
			@Override
			public int compare(Category lhs, Category rhs) {
				int 	temp 			= -1;
				String  leftModel   	= lhs.getCategoryId();
				String  rightModel  	= rhs.getCategoryId();
				// Each category id is decoded with FusionField.key32 and parsed as an int; a
				// decoded value that is not a number throws NumberFormatException out of the sort.
				int 	intLeftModelId 	= Integer.valueOf(GostDesBasae64Encrypter.decode(leftModel, FusionField.key32));
				int 	intRightModelId = Integer.valueOf(GostDesBasae64Encrypter.decode(rightModel, FusionField.key32));
				// Ascending by decoded id, so a category decoding to 3 comes before one decoding
				// to 7.
				if(intLeftModelId < intRightModelId){
					temp = -1;
				}else{
					temp = 1;
				}
				return temp;
			}
		});
	}
	
	/**
	 * 排序好友
	 * @param list
	 */
	public static void sortCategoryItem(List<List<MTUser>> list){
		// Each inner list is sorted on its own with the same ordering as sortFriendList; the outer
		// list keeps its order, so its pairing with a category list is kept.
		for (List<MTUser> group : list) {
			Collections.sort(group, new Comparator<MTUser>() {
				@Override
				public int compare(MTUser lhs, MTUser rhs) {
					int temp = -1;
					boolean leftOnline = isOnline(lhs);
					boolean rightOnline = isOnline(rhs);
					if(leftOnline != rightOnline){
						if(leftOnline){//在线用户排到前面
							temp = -1;
						}else{
							temp = 1;
						}
					}else{
						// The remark is used when it is non-empty, otherwise the nickname.
						String  leftModel  = TextUtils.isEmpty(lhs.getRemark()) ? lhs.getNickName():lhs.getRemark();
						String  rightModel = TextUtils.isEmpty(rhs.getRemark()) ? rhs.getNickName(): rhs.getRemark();
						if(TextUtils.isEmpty(leftModel)){
							temp = TextUtils.isEmpty(rightModel) ? 0 : -1;
						}else if(TextUtils.isEmpty(rightModel)){
							temp = 1;
						}else{
							char leftFirst = leftModel.charAt(0);
							char rigthFirst = rightModel.charAt(0);
							if(isEnCharacter(leftFirst) && isCnCharacter(rigthFirst)){
								temp = -1;
							}else if(isCnCharacter(leftFirst) && isEnCharacter(rigthFirst)){
								temp = 1;
							}else{
								Comparator<Object> cmp = Collator.getInstance(java.util.Locale.CHINA);
								temp = cmp.compare(leftModel, rightModel);
							}
						}
					}
					return temp;
				}
			});
		}
	}
	
	/**
	 * Orders friends in tiers: online before offline, then by display name.
	 */
	public static void sortFriendList(List<MTUser> list){
		Collections.sort(list, new Comparator<MTUser>() {
			@Override
			public int compare(MTUser lhs, MTUser rhs) {
				int temp = -1;
				// Online status comes from the same 1..3 mapping as isOnline, and it outranks any
				// name.
				boolean leftOnline = isOnline(lhs);
				boolean rightOnline = isOnline(rhs);
				if(leftOnline != rightOnline){
					if(leftOnline){//在线用户排到前面
						temp = -1;
					}else{
						temp = 1;
					}
				}else{
					// The display name is the remark when it is non-empty, otherwise the nickname.
					String  leftModel  = TextUtils.isEmpty(lhs.getRemark()) ? lhs.getNickName():lhs.getRemark();
					String  rightModel = TextUtils.isEmpty(rhs.getRemark()) ? rhs.getNickName(): rhs.getRemark();
					
					// An empty display name sorts before a non-empty one; two empty names compare
					// equal.
					if(TextUtils.isEmpty(leftModel)){
						temp = TextUtils.isEmpty(rightModel) ? 0 : -1;
					}else if(TextUtils.isEmpty(rightModel)){
						temp = 1;
					}else{
						char leftFirst = leftModel.charAt(0);
						char rigthFirst = rightModel.charAt(0);
						// Example: "Amy" against "张三": 'A' is 65, inside 0..255, while '张' is
						// inside 0x0391..0xFFE5, so Amy sorts first.
						if(isEnCharacter(leftFirst) && isCnCharacter(rigthFirst)){
							temp = -1;
						}else if(isCnCharacter(leftFirst) && isEnCharacter(rigthFirst)){
							temp = 1;
						}else{
							// First characters in the same range, or in neither range, fall
							// through to Chinese-locale collation of the whole names.
							Comparator<Object> cmp = Collator.getInstance(java.util.Locale.CHINA);
							 temp = cmp.compare(leftModel, rightModel);
						}
					}
				}
				return temp;
			}
		});
	}
	
	/**
	 * Linear scan of the friends list; returns the first matching friend's remark, or null when
	 * friends is null or no friend has this id.
	 */
	private static String getRemark(List<MTUser> friends,String userId){
		String remark = null;
		if(friends != null){
			for (MTUser user : friends) {
				if(userId.equals(user.getUserId())){
					remark = user.getRemark();
					break;
				}
			}
		}
		return remark;
	}
	
	/**
	 * Prefers the cached local account's id and, only when there is no account, falls back to the
	 * last id saved through SharedPreferencesUtil.
	 */
	public static String getUserId(){
		String userId = null;
		LocalAccount account = TMManager.getInstance().getMTCacheManager().getmLocalAccount();
		if(account != null){
			userId = account.getUserId();
		}else{
			userId = SharedPreferencesUtil.getInstance(TMManager.getInstance().getContext()).getLastId();
		}
		return userId;
	}
	
	/**
	 * 群成员排序
	 * @param list
	 */
	public static void sortGroupMember(List<GroupMember> list){
		// Friends are loaded once before sorting, so each comparison resolves remarks from this
		// list instead of querying the database.
		final List<MTUser> friends = MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).getFriends();
		Collections.sort(list, new Comparator<GroupMember>() {
			@Override
			public int compare(GroupMember lhs, GroupMember rhs) {
				int temp = -1;
				int leftMemberType = lhs.getMemberType();
				int rightMemberType = rhs.getMemberType();
				// Members whose memberType is 2 go ahead of every other type; two such members
				// compare equal and are not ordered by name.
				if(leftMemberType == 2 || rightMemberType == 2){
					if(leftMemberType == 2){
						temp = rightMemberType == 2 ? 0 : -1;
					}else{
						temp = 1;
					}
				}else{
					String  leftModel = "";
					String  rightModel = "";
					// The display name is the group nickname, else the friend remark for that user
					// id, else the member's own nickname.
					if(!TextUtils.isEmpty(lhs.getGroupNickName())){
						leftModel = lhs.getGroupNickName();
					}else{
						String remark = getRemark(friends, lhs.getUserId());
						if(!TextUtils.isEmpty(remark)){
							leftModel = remark;
						}else{
							leftModel = lhs.getNickName();
						}
					}
					if(!TextUtils.isEmpty(rhs.getGroupNickName())){
						rightModel = rhs.getGroupNickName();
					}else{
						String remark = getRemark(friends, rhs.getUserId());
						if(!TextUtils.isEmpty(remark)){
							rightModel = remark;
						}else{
							rightModel = rhs.getNickName();
						}
					}
					// With both names non-empty the first-character range rule applies; otherwise
					// the collator alone decides.
					if(!TextUtils.isEmpty(leftModel) && !TextUtils.isEmpty(rightModel)){
						char leftFirst = leftModel.charAt(0);
						char rigthFirst = rightModel.charAt(0);
						if(isEnCharacter(leftFirst) && isCnCharacter(rigthFirst)){
							temp = -1;
						}else if(isCnCharacter(leftFirst) && isEnCharacter(rigthFirst)){
							temp = 1;
						}else{
							Comparator<Object> cmp = Collator.getInstance(java.util.Locale.CHINA);
							temp = cmp.compare(leftModel, rightModel);
						}
					}else{
						Comparator<Object> cmp = Collator.getInstance(java.util.Locale.CHINA);
						temp = cmp.compare(leftModel, rightModel);
					}
				}
				return temp;
			}
		});
	}
	
	/**
	 * 讨论组成员排序
	 * @param list
	 */
	public static void sortDiscussionMember(List<DiscussionMember> list){
		Collections.sort(list, new Comparator<DiscussionMember>() {
			@Override
			public int compare(DiscussionMember lhs, DiscussionMember rhs) {
				int temp = -1;
				// Remark if non-empty, else nickname; there is no online or role tier here, only
				// the first-character range rule and collation.
				String  leftModel  = TextUtils.isEmpty(lhs.getRemark()) ? lhs.getNickName():lhs.getRemark();
				String  rightModel = TextUtils.isEmpty(rhs.getRemark()) ? rhs.getNickName(): rhs.getRemark();
				if(!TextUtils.isEmpty(leftModel) && !TextUtils.isEmpty(rightModel)){
					char leftFirst = leftModel.charAt(0);
					char rigthFirst = rightModel.charAt(0);
					if(isEnCharacter(leftFirst) && isCnCharacter(rigthFirst)){
						temp = -1;
					}else if(isCnCharacter(leftFirst) && isEnCharacter(rigthFirst)){
						temp = 1;
					}else{
						Comparator<Object> cmp = Collator.getInstance(java.util.Locale.CHINA);
						temp = cmp.compare(leftModel, rightModel);
					}
				}else{
					Comparator<Object> cmp = Collator.getInstance(java.util.Locale.CHINA);
					temp = cmp.compare(leftModel, rightModel);
				}
					
				return temp;
			}
		});
	}
	
	/**
	 * 群组排序
	 * @param list
	 */
	public static void sortGroupList(List<Group> list){
		Collections.sort(list, new Comparator<Group>() {
			@Override
			public int compare(Group lhs, Group rhs) {
				int temp = -1;
				String  leftModel = "";
				String  rightModel ="";
				// A non-empty group note replaces the group name as the sort key.
				if(!TextUtils.isEmpty(lhs.getGroupNote())){
					leftModel = lhs.getGroupNote();
				}else{
					leftModel = lhs.getGroupName();
				}
				if(!TextUtils.isEmpty(rhs.getGroupNote())){
					rightModel = rhs.getGroupNote();
				}else{
					rightModel = rhs.getGroupName();
				}
				if(!TextUtils.isEmpty(leftModel) && !TextUtils.isEmpty(rightModel)){
					char leftFirst = leftModel.charAt(0);
					char rigthFirst = rightModel.charAt(0);
					if(isEnCharacter(leftFirst) && isCnCharacter(rigthFirst)){
						temp = -1;
					}else if(isCnCharacter(leftFirst) && isEnCharacter(rigthFirst)){
						temp = 1;
					}else{
						Comparator<Object> cmp = Collator.getInstance(java.util.Locale.CHINA);
						temp = cmp.compare(leftModel, rightModel);
					}
				}else{
					Comparator<Object> cmp = Collator.getInstance(java.util.Locale.CHINA);
					temp = cmp.compare(leftModel, rightModel);
				}
					
				return temp;
			}
		});
	}
	
	/**
	 * 讨论组排序
	 * @param list
	 */
	public static void sortDiscussionList(List<Discussion> list){
		Collections.sort(list, new Comparator<Discussion>() {
			@Override
			public int compare(Discussion lhs, Discussion rhs) {
				int temp = -1;
				// Sorted on the discussion name alone, with the same first-character range rule.
				String  leftModel = lhs.getDiscussionName();
				String  rightModel = rhs.getDiscussionName();
				if(!TextUtils.isEmpty(leftModel) && !TextUtils.isEmpty(rightModel)){
					char leftFirst = leftModel.charAt(0);
					char rigthFirst = rightModel.charAt(0);
					if(isEnCharacter(leftFirst) && isCnCharacter(rigthFirst)){
						temp = -1;
					}else if(isCnCharacter(leftFirst) && isEnCharacter(rigthFirst)){
						temp = 1;
					}else{
						Comparator<Object> cmp = Collator.getInstance(java.util.Locale.CHINA);
						temp = cmp.compare(leftModel, rightModel);
					}
				}else{
					Comparator<Object> cmp = Collator.getInstance(java.util.Locale.CHINA);
					temp = cmp.compare(leftModel, rightModel);
				}
					
				return temp;
			}
		});
	}
	
	/**
	 * 聊天会话排序
	 * @param list
	 */
	public static void sortConversationList(List<Conversation> list){
		Collections.sort(list, new Comparator<Conversation>() {
			@Override
			public int compare(Conversation lhs, Conversation rhs) {
				// Descending by latest time, so the most recent conversation comes first; equal
				// times return 0.
				int temp = 1;
				long lhsTime = lhs.getLatestTime();
				long rhsTime = rhs.getLatestTime();
				if(lhsTime > rhsTime){
					temp = -1;
				}else{
					temp = lhsTime < rhsTime ? 1 : 0;
				}
					
				return temp;
			}
		});
	}
	
	
	/**
	 * 获取系统消息内容
	 * @param entity
	 * @return
	 */
	public static String getSystemMsgContent(SystemMessage entity){
		String content = null;
		StringBuilder build = new StringBuilder();
		
		// The sender is shown as the remark, else the from-user name, else an empty string.
		String remark = entity.getRemark();
		String userName = entity.getFromUserName();
		String userInfo = "";
		if(!TextUtils.isEmpty(remark)){
			userInfo = remark;
		}else if(!TextUtils.isEmpty(userName)){
			userInfo = userName;
		}
		
		String groupName = entity.getGroupName();
		String groupNote = entity.getGroupNote();
		String group = "";
		// The group is shown as its note when set, else its name.
		if(!TextUtils.isEmpty(groupNote)){
			group = groupNote;
		}else{
			group = groupName;
		}
		
		int type = entity.getType();
		// Each handled type joins the sender, the group and resource strings in its own order,
		// e.g. type 10 gives the sender, then the add_group_req text, then the group; a type not
		// listed leaves content null.
		switch(type){
		case 1:
			content = build.append(userInfo).append(getResStr(R.string.add_friend_req)).toString();
			break;
		case 2:
			content = build.append(userInfo).append(getResStr(R.string.add_friend_agree_req)).toString();
			break;
		case 3:
			content = build.append(userInfo).append(getResStr(R.string.add_friend_refuse_req)).toString();
			break;
		case 5:
			content = build.append(userInfo).append(getResStr(R.string.add_friend_succ)).toString();
			break;
		case 6:
			content = build.append(userInfo).append(getResStr(R.string.add_friend_succ_recever)).toString();
			break;
		case 7:
			content = build.append(userInfo).append(getResStr(R.string.agree_and_accept)).toString();
			break;
		case 10:
			content = build.append(userInfo).append(getResStr(R.string.add_group_req)).append(group).toString();
			break;
		case 11:
			content = build.append(group).append(getResStr(R.string.manager)).append(userInfo).append(getResStr(R.string.add_group_agree_req)).toString();
			break;
		case 12:
			content = build.append(group).append(getResStr(R.string.manager)).append(userInfo).append(getResStr(R.string.add_group_refuse_req)).toString();
			break;
		case 13:
			content = build.append(userInfo).append(getResStr(R.string.invite_group_req)).append(group).toString();
			break;
		case 14:
			content = build.append(userInfo).append(getResStr(R.string.invite_group_agree_req)).append(group).toString();
			break;
		case 15:
			content = build.append(userInfo).append(getResStr(R.string.invite_group_refuse_req)).append(group).toString();
			break;
		case 16:
			content = build.append(userInfo).append(getResStr(R.string.group_kick_out)).append(group).toString();
			break;
		case 17:
			content = build.append(group).append(getResStr(R.string.group_owner_suffix)).append(userInfo).append(getResStr(R.string.group_delete)).toString();
			break;
		case 18:
			// Types 18 and 19 use fixed text around the group and do not include the sender.
			content = build.append("您已经成为").append(group).append("的管理员").toString();
			break;
		case 19:
			content = build.append("您已经被取消").append(group).append("的管理员身份").toString();
			break;
		case 20:
			content = build.append(getResStr(R.string.aplly_join_group_success)).append(group).toString();
			break;
		case 21:
			content = build.append(group).append(getResStr(R.string.manager)).append(userInfo).append(getResStr(R.string.invite_add_group_success)).toString();
			break;
		case 23:
			content = build.append(userInfo).append(getResStr(R.string.exit_group)).append(group).toString();
			break;
		case 24:
			content = build.append(userInfo).append(getResStr(R.string.invite_add_group_success_to_admin)).append(group).toString();
			break;
		case 30:
			content = build.append(userInfo).append(getResStr(R.string.group_kick_out_to_admin)).append(group).toString();
			break;
		}
		return content;
	}
	
	/**
	 * Looks the resource id up through ResourceUtil.
	 */
	private static String getResStr(int id){
		return ResourceUtil.getString(id);
	}
	
	/**
	 * 处理好友列表数据
	 * @param context
	 * @param categoryList
	 * @param memberList
	 */
	public static void processFriendsData(Context context,List<Category> categoryList, List<List<MTUser>> memberList){
		// Categories are sorted by decoded id before their friends are read, so both output lists
		// come out in that order.
		List<Category> catagoryList = CategoryDBDataHelper.getInstance(context).getCategorys();
		if(catagoryList != null && catagoryList.size() != 0){
			ContactsUtil.sortFriendGroup(catagoryList);
			//获取每个分组的成员列表
			int gSize = catagoryList.size();
			for (int i = 0; i < gSize; i++) {
				Category category = catagoryList.get(i);
				String categoryId = category.getCategoryId();
				List<MTUser> friendList = MTUserDBDataHelper.getInstance(context).getMTUsersByCategoryId(categoryId);
				// Online friends are counted with the same status mapping as isOnline, and both
				// counts are stored on the category before its friend list is appended.
				int size = friendList.size();
				int online = 0;
				for (int j = 0; j < size; j++) {
					MTUser friend = friendList.get(j);
					int status = friend.getStatus();
					if(ContactsUtil.isOnline(status)){
						online++;
					}
				}
				category.setOnlineNum(online);//设置在线人数
				category.setTotalNum(size);//设置总人数
				memberList.add(friendList);
			}
			// Categories are appended only after the loop; index i of the appended categories
			// matches index i of the appended friend lists when both lists start at the same
			// length.
			categoryList.addAll(catagoryList);
		}

	}
	
	/**
	 * 获取添加群成员的好友列表数据(已经过滤掉群成员)
	 * @param categoryList
	 * @param memberList
	 * @param type
	 * @param targetId
	 */
	public static void getAddGroupMemberListData(List<Category> categoryList,List<List<MTUser>> memberList,int type,String targetId){
		
		// Reads the categories in ascending order, then re-sorts them by decoded id.
		List<Category> catagoryList = CategoryDBDataHelper.getInstance(TMManager.getInstance().getContext()).getCategorysAsc();
		if(catagoryList != null && catagoryList.size() != 0){
			ContactsUtil.sortFriendGroup(catagoryList);
			List<GroupMember> groupMemberList = null;
			List<DiscussionMember> discussionMemberList = null;
			// The member list for the target is read once; with a type other than the two
			// constants nothing is loaded and no filtering happens.
			if(type == TYPE_GROUP){
				groupMemberList = GroupMemberDBDataHelper.getInstance(TMManager.getInstance().getContext()).getGroupMembers(targetId);
			}else if(type == TYPE_DISCUSSION){
				discussionMemberList = DiscussionMemberDBDataHelper.getInstance(TMManager.getInstance().getContext()).getDiscussionMembers(targetId);
			}
			//获取每个分组的成员列表
			Iterator<Category> it = catagoryList.iterator();
			while(it.hasNext()){
				Category category = it.next();
				//获取组的好友
				String categoryId = category.getCategoryId();
				List<MTUser> friendList = MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).getMTUsersByCategoryId(categoryId);
				// A category is removed from the working list when it has no friends, before or
				// after filtering, so categoryList and memberList stay paired one to one.
				if(friendList == null || friendList.size() <= 0){
					it.remove();
				}else{//过滤群成员
					if(type == TYPE_GROUP){
						// Filtering removes the friends who are already members from friendList in
						// place.
						checkIsGroupMember(friendList, groupMemberList);
					}else if(type == TYPE_DISCUSSION){
						checkIsDiscussionMember(friendList, discussionMemberList);
					}
					if(friendList.size() <= 0){
						it.remove();
					}else{
						memberList.add(friendList);
					}
				}
			}
			if(catagoryList.size() > 0){
				categoryList.addAll(catagoryList);
			}
		}
	}
	
	/**
	 * 过滤群成员
	 * @param friendList
	 * @param groupMemberList
	 */
	public static void checkIsGroupMember(List<MTUser> friendList,List<GroupMember> groupMemberList){
		// Removes through the iterator every user whose id equals a member's user id; for each
		// user the member list is scanned until the first match, so the cost grows with both
		// sizes.
		Iterator<MTUser> it = friendList.iterator();
		while(it.hasNext()){
			MTUser user = it.next();
			String userId = user.getUserId();
			for (GroupMember member : groupMemberList) {
				String memberId = member.getUserId();
				if(userId.equals(memberId)){
					it.remove();
					break;
				}
			}
		}
	}
	
	/**
	 * 过滤讨论组成员
	 * @param friendList
	 * @param discussionMemberList
	 */
	public static void checkIsDiscussionMember(List<MTUser> friendList,List<DiscussionMember> discussionMemberList){
		Iterator<MTUser> it = friendList.iterator();
		while(it.hasNext()){
			MTUser user = it.next();
			String userId = user.getUserId();
			// Same filter as for groups, but it matches on each discussion member's memberId.
			for (DiscussionMember member : discussionMemberList) {
				String memberId = member.getMemberId();
				if(userId.equals(memberId)){
					it.remove();
					break;
				}
			}
		}
	}
	
	/**
	 * 判断群数量是否已经超过上限
	 * @return
	 */
	public static boolean isOverLimit(){
		boolean flag = false;
		// Resolves the current user id in the same way as getUserId.
		LocalAccount account = TMManager.getInstance().getMTCacheManager().getmLocalAccount();
		String userId = "";
		if(account != null){
			userId = account.getUserId();
		}else{
			userId = SharedPreferencesUtil.getInstance(TMManager.getInstance().getContext()).getLastId();
		}
		int count = GroupDBDataHelper.getInstance(TMManager.getInstance().getContext()).getCount(userId);
		// True once the local group count for this user reaches 20.
		return count >= 20;
	}
	
	/**
	 * 判断是否是英文字符
	 * @param c
	 * @return
	 */
	public static boolean isEnCharacter(char c){
		boolean flag = false;
		// Any char with a code in 0..255 counts, which takes in ASCII letters, digits and Latin-1
		// symbols.
		if(c >= 0 && c <= 255){
			flag = true;
		}
		return flag;
	}
	
	/**
	 * 判读是否是中文字符
	 * @param c
	 * @return
	 */
	public static boolean isCnCharacter(char c){
		boolean flag = false;
		// The range 0x0391..0xFFE5 takes in Greek and full-width forms as well as CJK, so it
		// covers more than Chinese alone.
		if(c >= 0x0391 && c <= 0xFFE5){//中文字符
			flag = true;
		}
		return flag;
	}
	
	/**
	 * Wraps the text as the message field of a JSON object and returns the object's string form on
	 * either path.
	 */
	public static String getExtJson(String ext){
		JSONObject pJsonObj = new JSONObject();
		try {
			pJsonObj.put("message", ext);
			return pJsonObj.toString();
		} catch (JSONException e) {
			return pJsonObj.toString();
		}
	}
	
	public static String getExt(String json){
		// Empty or null input and malformed JSON give an empty string; valid JSON without a
		// message key gives null.
		if(TextUtils.isEmpty(json)){
			return "";
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("message")){
				return obj.getString("message");
			}
		}catch(JSONException e){
			return "";
		}
		return null;
	}
	
	public static boolean isGroupMember(String groupId){
		// Membership means the group exists in the local group table.
		return GroupDBDataHelper.getInstance(TMManager.getInstance().getContext()).isExist(groupId);
	}
	
	public static boolean isGroupManager(String groupId){
		boolean flag = false;
		// A user counts as a manager only if the group exists locally and their member row has a
		// memberType greater than 0.
		if(!isGroupMember(groupId)){
			flag = false;
		}else{
			String memberId = getUserId();
			GroupMember groupMember = GroupMemberDBDataHelper.getInstance(TMManager.getInstance().getContext()).getGroupMemberById(groupId, memberId);
			if(groupMember != null){
				int type = groupMember.getMemberType();
				if(type > 0){
					flag = true;
				}
			}
		}
		return flag;
	}
}
