/*
 * Defines the tables of an SQLCipher database holding questions, categories, question types,
 * practice records, notes, notices, exam history, favourites, config and software listings.
 * onCreate builds the full current schema for a new database in one pass and never relies on
 * onUpgrade. onUpgrade runs a chain of independent version-range blocks from top to bottom, so a
 * single call can run many of them. Most blocks drop and recreate a table, which discards its
 * rows. Every CREATE statement in onUpgrade repeats the matching one in onCreate, so a column
 * change has to be made in both places or fresh and upgraded databases will differ.
 */
package com.brabelio.exam.data;

import android.content.Context;

import com.brabelio.lib.util.BaseDatabaseHelper;
import com.brabelio.lib.util.LogUtil;

import net.sqlcipher.database.SQLiteDatabase;

public class ExamDatabaseHelper extends BaseDatabaseHelper {
    
    
    /**
     * Hands all four arguments unchanged to the base helper; the version passed here is the value
     * onUpgrade receives as newVersion.
     */
    public ExamDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Thirteen tables are created here, and three of them (app_channel, app_common,
     * app_soft_category) are never created or rebuilt by onUpgrade, so an upgraded database keeps
     * whatever form those tables had before.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    	LogUtil.log("examDatabase on create");
        // The selected flag defaults to 0, so a channel inserted without it starts unselected.
        db.execSQL("CREATE TABLE \"app_channel\" (\"id\"  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+ //频道ID
                "\"name\"  TEXT,"+ // 频道名字
                "\"orderId\"  INTEGER,"+ // 频道顺序号
                "\"parentId\"  INTEGER,"+ // 频道的父ID
                "\"selected\" INTEGER DEFAULT 0"+// 是否被选中
                ");");
        
        // The column name order is quoted because ORDER is an SQL keyword; any query that uses it
        // must quote it too.
        db.execSQL("CREATE TABLE \"app_common\" ("+
        		"\"id\"  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
        		"\"name\"  TEXT,"+
        		"\"comment\"  TEXT,"+
        		"\"order\"  INTEGER"+
        		");");
        
        // SQLite accepts the lengths in TEXT(512) and TEXT(1024) but does not enforce them, so
        // longer strings are stored as given.
        db.execSQL("CREATE TABLE \"app_config\" ("+
        		"\"config_id\"  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
        		"\"config_name\"  TEXT(512),"+
        		"\"config_value\"  TEXT(1024),"+
        		"\"config_default_value\"  TEXT(1024),"+
        		"\"config_type\"  INTEGER DEFAULT 0,"+
        		"\"sync\"  INTEGER DEFAULT 0"+
        		");");
        
        // typeId and catId are NOT NULL, so every insert must supply both; the per-user and
        // all-user counters start at 0 and maxNum starts at 1 when left out.
        db.execSQL("CREATE TABLE \"app_question\" ("+
            		"\"id\"  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
            		"\"commonSubject\"  TEXT,"+  // 题目内容模板，包含没有答案的题干内容
            		"\"subject\"  TEXT,"+ //  具体题目内容
            		"\"answers\"  TEXT,"+  //  答案内容
            		"\"questionAnswer\"  TEXT,"+ // 参考答案
                    "\"analysis\"  TEXT,"+//分析
            		"\"typeId\"  INTEGER NOT NULL,"+ // 题目的类型ID
            		"\"typeName\"  TEXT,"+//题目的类型名称
            		"\"catId\"  INTEGER NOT NULL,"+ // 题目的分类ID
            		"\"maxNum\"  INTEGER DEFAULT 1,"+ // 题目答案个数
            		"\"subId\"  INTEGER,"+   //  题目在试题列表中的编号
            		"\"hardness\"  TEXT,"+ // 题目难度
                    "\"version\"  INTEGER DEFAULT 0,"+
            		"\"view_times\"  INTEGER DEFAULT 0,"+					//浏览次数	
            		"\"wrong_times\"  INTEGER DEFAULT 0,"+					//错误次数
            		"\"right_times\"  INTEGER DEFAULT 0,"+					//正确次数
            		"\"user_hardness\"  INTEGER DEFAULT 0,"+				//用户认为的难度
            		"\"last_view_time\"  INTEGER DEFAULT 0,"+				//上一次浏览的时间
            		"\"all_right_times\"  INTEGER DEFAULT 0,"+				//所有用户做对的次数
            		"\"all_error_times\"  INTEGER DEFAULT 0,"+				//所以用户错的次数
            		"\"all_error_rate\"  REAL DEFAULT 0,"+					//所有用户的出错的比率
                    "\"extra1\"  TEXT,"+ //扩展字段1
                    "\"extra2\"  TEXT,"+ //扩展字段2
                    "\"extra3\"  TEXT,"+ //扩展字段3
                    "\"extra4\"  TEXT,"+ //扩展字段4
                    "\"extra5\"  TEXT,"+ //扩展字段5
                    "\"extra6\"  TEXT"+//扩展字段6
            		");");
        
        // The id has no AUTOINCREMENT, so category ids are normally given by the caller; status is
        // the one flag here that defaults to 1 rather than 0.
        db.execSQL("CREATE TABLE \"app_category\" ("+
        		"\"id\"  INTEGER NOT NULL," + //分类ID
                "\"name\"  TEXT," + //分类名称
                "\"desc\"  TEXT," + //分类描述
                "\"type\"  INTEGER," +
                "\"parentId\"  INTEGER," + //分类父ID
                "\"count\"  INTEGER DEFAULT 0," + //分类下的题目的数量
                "\"version\"  INTEGER DEFAULT 0," +
                "\"newVersion\" INTEGER DEFAULT 0,"+
                 "\"status\" INTEGER DEFAULT 1,"+
                "\"isFree\"  INTEGER," +    //是否免费
                "\"rightCount\"  INTEGER DEFAULT 0,"+  //分类下题目的正确总数量
                "\"wrongCount\"  INTEGER DEFAULT 0,"+  //分类下题目的错误总数量
                "\"childrenCount\"  INTEGER DEFAULT 0,"+//分类下问题的总个数-之前的count是自己的总个数，不包括子分类的个数
                "PRIMARY KEY (\"id\")"+
                ");") ;
        
        // count has no default, so it reads as NULL rather than 0 until a value is written.
        db.execSQL("CREATE TABLE \"app_qtype\" ("+
        		"\"id\"  INTEGER NOT NULL," +
            		"\"name\"  TEXT," +
            		"\"desc\"  TEXT," +
                "\"count\"  INTEGER,"+
                "PRIMARY KEY (\"id\")"+
                ");") ;
        
        // right and time are quoted names, and RIGHT is an SQL keyword, so queries must quote that
        // column; id is supplied by the caller, as in app_category.
        db.execSQL("CREATE TABLE \"app_practice\" ("+
        		"\"id\"  INTEGER NOT NULL," +
        		"\"question_id\"  INTEGER," +
        		"\"practice_type\"  INTEGER," +	//练习类型
        		"\"my_answer\"  TEXT," +	
        		"\"right\"  INTEGER," +
        		"\"time\"  INTEGER," +
        		"\"spend_time\"  INTEGER," +
        		"\"sync\"  INTEGER DEFAULT 0," +//同步到服务器状态
        		"\"del_flag\"  INTEGER DEFAULT 0," +//删除标志位
        		"\"do_time\" INTEGER DEFAULT 0,"+
        		"PRIMARY KEY (\"id\")"+
                ");") ;
        
        // soft_seq defaults to 0, so rows inserted without it all share the same sequence value.
        db.execSQL("CREATE TABLE \"app_soft\" ("+
            	"\"id\"  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
            	"\"soft_name\"  TEXT,"+						// 软件名称
            	"\"soft_desc\"  TEXT,"+					   // 软件描述
            	"\"soft_download_url\"  TEXT,"+					// 软件下载地址
            	"\"soft_category_id\"  INTEGER,"+					// 软件分类ID
            	"\"soft_logo\"  TEXT,"+ //软件图标
            	"\"soft_picture\"  TEXT,"+					// 软件图片
            	"\"soft_package_name\"  TEXT,"+					//软件包名
            	"\"soft_keywords\"  TEXT,"+					//软件关键字
            	"\"soft_seq\"  INTEGER DEFAULT 0"+					//软件序列号
                ");");
        
        // category_parent_id and category_seq both default to 0 when not given.
        db.execSQL("CREATE TABLE \"app_soft_category\" ("+
            	"\"id\"  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
            	"\"category_name\"  TEXT,"+						// 软件分类名称
            	"\"category_parent_id\"  INTEGER DEFAULT 0,"+					   // 父分类ID
            	"\"category_seq\"  INTEGER DEFAULT 0,"+					// 序列号用于排序
            	"\"category_picture\"  TEXT"+ //分类图片
                ");");
        
        // notice_have_read and notice_sync default to 0, so a newly inserted notice starts unread
        // and unsynced.
        db.execSQL("CREATE TABLE \"app_notice\" ("+
            	"\"id\"  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
            	"\"notice_type\"  INTEGER DEFAULT 0,"+						// 消息类型
            	"\"notice_title\"  TEXT,"+					   // 消息标题
            	"\"notice_sub_title\"  TEXT,"+					// 消息副标题
            	"\"notice_icon\"  TEXT,"+					// 消息图标
            	"\"notice_content\"  TEXT,"+ //	消息内容
            	"\"notice_url\"  TEXT,"+					// 消息url地址 
            	"\"notice_params\"  TEXT,"+					// 消息参数
            	"\"notice_date\"  INTEGER DEFAULT 0,"+					// 消息时间			
            	"\"notice_have_read\"  INTEGER DEFAULT 0," +//是否已读
                	"\"notice_sync\"  INTEGER DEFAULT 0," +//同步到服务器状态
                	"\"notice_sender_name\"  TEXT"+ //消息发送者姓名
                ");");
        
        // The lowercase integer type has the same affinity as INTEGER; updatedAt and createdAt
        // default to 0 when not set.
        db.execSQL("CREATE TABLE \"app_note\" ("+
                	"\"id\" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"+
                	"\"appId\" INTEGER DEFAULT 0,"+
                	"\"questionId\" INTEGER DEFAULT 0,"+
                	"\"noteContent\" TEXT,"+
                	"\"noteCategory\" integer DEFAULT 0,"+
                	"\"updatedAt\" integer DEFAULT 0,"+
                	"\"createdAt\" integer DEFAULT 0,"+
                	"\"delFlag\" integer DEFAULT 0,"+
                	"\"sync\" integer DEFAULT 0"+
                	");");
        
        // Queries must use the column names exactly as spelled here, including qeustion_right and
        // question_worng; every upgrade block repeats the same spelling.
        db.execSQL("CREATE TABLE \"exam_history\" ("+
                	"\"id\" integer NOT NULL PRIMARY KEY AUTOINCREMENT,"+
                	"\"exam_type\" integer,"+
                	"\"question_category_id\" integer,"+
                	"\"question_count\" integer,"+
                	"\"spend_time_total\" integer,"+
                	"\"qeustion_right\" integer,"+
                	"\"question_worng\" integer,"+
                	"\"question_undone\" integer,"+
                	"\"exam_time_start\" integer,"+
                	"\"exam_time_end\" integer"+
                	");");

        // Favourite and error-exercise marks are stored here, keyed by question_id, rather than as
        // columns of app_question, so the app_question rebuilds in onUpgrade leave them in place.
        db.execSQL("CREATE TABLE \"app_question_fav\" (\"id\"  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
                "\"question_id\"  INTEGER NOT NULL,"+ // 题目ID
                "\"fav\"  INTEGER DEFAULT 0,"+ // 是否收藏
                "\"error_exercise\"  INTEGER DEFAULT 0,"+ // 是否在错题练习中
                "\"fav_time\"  INTEGER DEFAULT 0,"+// 收藏时间
                "\"err_time\"  INTEGER DEFAULT 0,"+// 出错时间
                "\"sync\"  INTEGER DEFAULT 0"+// 同步到服务器状态
                ");");
        
       
    }

	/**
	 * The blocks are plain ifs, not else-ifs, and each one tests its own range. For oldVersion 30
	 * and newVersion 410, every block from the exam_history one onward runs, so app_question is
	 * dropped and recreated three times in that single call.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtil.log("examDatabase onUpgrade called oldVersion="+oldVersion+" newVersion="+newVersion);
		// A single catch wraps every step. It prints the exception and throws it on, so the
		// upgrade's transaction is rolled back, the version doesn't advance, and the whole
		// upgrade runs again the next time the database is opened.
		try {
			// Version 1 had no app_notice; every target from 28 on has it.
			if(oldVersion == 1 && newVersion>=28){
				 // Only an oldVersion of exactly 1 reaches this block; when the target is 33 or
				 // higher, the version-33 block below drops this new table and recreates it
				 // straight away.
				 db.execSQL("CREATE TABLE \"app_notice\" ("+
	            	"\"id\"  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
	            	"\"notice_type\"  INTEGER DEFAULT 0,"+						// 消息类型
	            	"\"notice_title\"  TEXT,"+					   // 消息标题
	            	"\"notice_sub_title\"  TEXT,"+					// 消息副标题
	            	"\"notice_icon\"  TEXT,"+					// 消息图标
	            	"\"notice_content\"  TEXT,"+ //	消息内容
	            	"\"notice_url\"  TEXT,"+					// 消息url地址 
	            	"\"notice_params\"  TEXT,"+					// 消息参数
	            	"\"notice_date\"  INTEGER DEFAULT 0,"+					// 消息时间			
	            	"\"notice_have_read\"  INTEGER DEFAULT 0," +//是否已读
	                	"\"notice_sync\"  INTEGER DEFAULT 0," +//同步到服务器状态
	                	"\"notice_sender_name\"  TEXT"+ //消息发送者姓名
	                ");");
			}
			
			// app_note is created with a plain CREATE TABLE, so if the table already exists this
			// throws and the upgrade is rolled back.
			if(oldVersion <= 29 && newVersion >=30){
				 // The version-33 block later drops app_note with no IF EXISTS, so for an old
				 // version of 29 or lower it depends on this block having created the table
				 // earlier in the same call.
				 db.execSQL("CREATE TABLE \"app_note\" ("+
                	"\"id\" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"+
                	"\"appId\" INTEGER DEFAULT 0,"+
                	"\"questionId\" INTEGER DEFAULT 0,"+
                	"\"noteContent\" TEXT,"+
                	"\"noteCategory\" integer DEFAULT 0,"+
                	"\"updatedAt\" integer DEFAULT 0,"+
                	"\"createdAt\" integer DEFAULT 0,"+
                	"\"delFlag\" integer DEFAULT 0,"+
                	"\"sync\" integer DEFAULT 0"+
                	");");
			}
			
			// The test looks only at newVersion, so any upgrade whose target is exactly 31 wipes
			// categories and practice records, whatever the old version is.
			if(newVersion == 31){
				// The drop has to come first because the CREATE that follows has no IF NOT EXISTS.
				db.execSQL("drop table app_category");
				db.execSQL("CREATE TABLE \"app_category\" (\"id\"  INTEGER NOT NULL,"+ //分类ID
				"\"name\"  TEXT,"+ //分类名称
				"\"desc\"  TEXT,"+ //分类描述
				"\"type\"  INTEGER,"+
				"\"parentId\"  INTEGER,"+//分类父ID
				"\"count\"  INTEGER DEFAULT 0,"+//分类下的题目的数量
				"\"version\"  INTEGER DEFAULT 0,"+
				"\"newVersion\" INTEGER DEFAULT 0,"+
				 "\"status\" INTEGER DEFAULT 1,"+
				"\"isFree\"  INTEGER,"+ //是否免费
				"\"rightCount\"  INTEGER DEFAULT 0,"+ //分类下题目的正确总数量				
				"\"wrongCount\"  INTEGER DEFAULT 0,"+ //分类下题目的错误总数量
				"\"childrenCount\"  INTEGER DEFAULT 0,"+//分类下问题的总个数-之前的count是自己的总个数，不包括子分类的个数
				"PRIMARY KEY (\"id\")" +
				");");
				
				// Practice rows, including their sync and del_flag states, are lost along with the
				// table.
				db.execSQL("drop table app_practice");
				db.execSQL("CREATE TABLE \"app_practice\" ("+
            		"\"id\"  INTEGER NOT NULL," +
            		"\"question_id\"  INTEGER," +
                "\"practice_type\"  INTEGER," +	//练习类型
                "\"my_answer\"  TEXT," +	
            		"\"right\"  INTEGER," +
            		"\"time\"  INTEGER," +
            		"\"spend_time\"  INTEGER," +
                "\"sync\"  INTEGER DEFAULT 0," +//同步到服务器状态
                "\"del_flag\"  INTEGER DEFAULT 0," +//删除标志位
            		"\"do_time\" INTEGER DEFAULT 0,"+
                "PRIMARY KEY (\"id\")"+
              ");") ;
			}
			
			// Has no check on newVersion. IF NOT EXISTS keeps a table that an earlier upgrade to 31
			// has already created.
			if(oldVersion <= 31){
				// When oldVersion is 31 or lower and the target is 33 or higher, the next block
				// drops the table made here and recreates it at once, so it ends up empty either
				// way.
				db.execSQL("CREATE TABLE IF NOT EXISTS \"exam_history\" ("+
                	"\"id\" integer NOT NULL PRIMARY KEY AUTOINCREMENT,"+
                	"\"exam_type\" integer,"+
                	"\"question_category_id\" integer,"+
                	"\"question_count\" integer,"+
                	"\"spend_time_total\" integer,"+
                	"\"qeustion_right\" integer,"+
                	"\"question_worng\" integer,"+
                	"\"question_undone\" integer,"+
                	"\"exam_time_start\" integer,"+
                	"\"exam_time_end\" integer"+
                	");");
			}
			
			// Rebuilds every table below from scratch, which discards all their data. The drops
			// have no IF EXISTS, so a missing table fails the upgrade.
			if(oldVersion < 33 && newVersion >= 33){
				// app_category is dropped again here for a target of 33 or higher, even if the
				// version-31 block above has just rebuilt it.
				db.execSQL("drop table app_category");
				db.execSQL("CREATE TABLE \"app_category\" (\"id\"  INTEGER NOT NULL,"+ //分类ID
				"\"name\"  TEXT,"+ //分类名称
				"\"desc\"  TEXT,"+ //分类描述
				"\"type\"  INTEGER,"+
				"\"parentId\"  INTEGER,"+//分类父ID
				"\"count\"  INTEGER DEFAULT 0,"+//分类下的题目的数量
				"\"version\"  INTEGER DEFAULT 0,"+
				"\"newVersion\" INTEGER DEFAULT 0,"+
				 "\"status\" INTEGER DEFAULT 1,"+
				"\"isFree\"  INTEGER,"+ //是否免费
				"\"rightCount\"  INTEGER DEFAULT 0,"+ //分类下题目的正确总数量				
				"\"wrongCount\"  INTEGER DEFAULT 0,"+ //分类下题目的错误总数量
				"\"childrenCount\"  INTEGER DEFAULT 0,"+//分类下问题的总个数-之前的count是自己的总个数，不包括子分类的个数
				"PRIMARY KEY (\"id\")" +
				");");
				
				db.execSQL("drop table app_practice");
				db.execSQL("CREATE TABLE \"app_practice\" ("+
            		"\"id\"  INTEGER NOT NULL," +
            		"\"question_id\"  INTEGER," +
                "\"practice_type\"  INTEGER," +	//练习类型
                "\"my_answer\"  TEXT," +	
            		"\"right\"  INTEGER," +
            		"\"time\"  INTEGER," +
            		"\"spend_time\"  INTEGER," +
                "\"sync\"  INTEGER DEFAULT 0," +//同步到服务器状态
                "\"del_flag\"  INTEGER DEFAULT 0," +//删除标志位
            		"\"do_time\" INTEGER DEFAULT 0,"+
                "PRIMARY KEY (\"id\")"+
              ");") ;
				
				// For an old version of 29 or lower, the table dropped here is the one created
				// earlier in this same call.
				db.execSQL("drop table app_note");
				db.execSQL("CREATE TABLE \"app_note\" ("+
                	"\"id\" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"+
                	"\"appId\" INTEGER DEFAULT 0,"+
                	"\"questionId\" INTEGER DEFAULT 0,"+
                	"\"noteContent\" TEXT,"+
                	"\"noteCategory\" integer DEFAULT 0,"+
                	"\"updatedAt\" integer DEFAULT 0,"+
                	"\"createdAt\" integer DEFAULT 0,"+
                	"\"delFlag\" integer DEFAULT 0,"+
                	"\"sync\" integer DEFAULT 0"+
                	");");
				
				// Past exam results are discarded; this drop depends on exam_history existing,
				// which the IF NOT EXISTS block above ensures for old versions up to 31.
				db.execSQL("drop table exam_history");
				db.execSQL("CREATE TABLE \"exam_history\" ("+
                	"\"id\" integer NOT NULL PRIMARY KEY AUTOINCREMENT,"+
                	"\"exam_type\" integer,"+
                	"\"question_category_id\" integer,"+
                	"\"question_count\" integer,"+
                	"\"spend_time_total\" integer,"+
                	"\"qeustion_right\" integer,"+
                	"\"question_worng\" integer,"+
                	"\"question_undone\" integer,"+
                	"\"exam_time_start\" integer,"+
                	"\"exam_time_end\" integer"+
                	");");
				
				// For an old version of 1, the notice table dropped here is the one this method
				// created at its start.
				db.execSQL("drop table app_notice");
				db.execSQL("CREATE TABLE \"app_notice\" ("+
            	"\"id\"  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
            	"\"notice_type\"  INTEGER DEFAULT 0,"+						// 消息类型
            	"\"notice_title\"  TEXT,"+					   // 消息标题
            	"\"notice_sub_title\"  TEXT,"+					// 消息副标题
            	"\"notice_icon\"  TEXT,"+					// 消息图标
            	"\"notice_content\"  TEXT,"+ //	消息内容
            	"\"notice_url\"  TEXT,"+					// 消息url地址 
            	"\"notice_params\"  TEXT,"+					// 消息参数
            	"\"notice_date\"  INTEGER DEFAULT 0,"+					// 消息时间			
            	"\"notice_have_read\"  INTEGER DEFAULT 0," +//是否已读
                	"\"notice_sync\"  INTEGER DEFAULT 0," +//同步到服务器状态
                	"\"notice_sender_name\"  TEXT"+ //消息发送者姓名
                ");");
				
				// Question types have no local rows after this point until they are written again.
				db.execSQL("drop table app_qtype");
				db.execSQL("CREATE TABLE \"app_qtype\" ("+
        		"\"id\"  INTEGER NOT NULL," +
            	"\"name\"  TEXT," +
            	"\"desc\"  TEXT," +
                "\"count\"  INTEGER,"+
                "PRIMARY KEY (\"id\")"+
                ");") ;
				
				// After the rebuild, every per-question counter, including view_times, wrong_times
				// and right_times, is back at its default of 0.
				db.execSQL("drop table app_question");
				db.execSQL("CREATE TABLE \"app_question\" ("+
            		"\"id\"  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
            		"\"commonSubject\"  TEXT,"+  // 题目内容模板，包含没有答案的题干内容
            		"\"subject\"  TEXT,"+ //  具体题目内容
            		"\"answers\"  TEXT,"+  //  答案内容
            		"\"questionAnswer\"  TEXT,"+ // 参考答案
                    "\"analysis\"  TEXT,"+//分析
            		"\"typeId\"  INTEGER NOT NULL,"+ // 题目的类型ID
            		"\"typeName\"  TEXT,"+//题目的类型名称
            		"\"catId\"  INTEGER NOT NULL,"+ // 题目的分类ID
            		"\"maxNum\"  INTEGER DEFAULT 1,"+ // 题目答案个数
            		"\"subId\"  INTEGER,"+   //  题目在试题列表中的编号
            		"\"hardness\"  TEXT,"+ // 题目难度
                    "\"version\"  INTEGER DEFAULT 0,"+
            		"\"view_times\"  INTEGER DEFAULT 0,"+					//浏览次数	
            		"\"wrong_times\"  INTEGER DEFAULT 0,"+					//错误次数
            		"\"right_times\"  INTEGER DEFAULT 0,"+					//正确次数
            		"\"user_hardness\"  INTEGER DEFAULT 0,"+				//用户认为的难度
            		"\"last_view_time\"  INTEGER DEFAULT 0,"+				//上一次浏览的时间
            		"\"all_right_times\"  INTEGER DEFAULT 0,"+				//所有用户做对的次数
            		"\"all_error_times\"  INTEGER DEFAULT 0,"+				//所以用户错的次数
            		"\"all_error_rate\"  REAL DEFAULT 0,"+					//所有用户的出错的比率
                    "\"extra1\"  TEXT,"+ //扩展字段1
                    "\"extra2\"  TEXT,"+ //扩展字段2
                    "\"extra3\"  TEXT,"+ //扩展字段3
                    "\"extra4\"  TEXT,"+ //扩展字段4
                    "\"extra5\"  TEXT,"+ //扩展字段5
                    "\"extra6\"  TEXT"+//扩展字段6
            		");");
			}		
			
			// Both tables are dropped before either is recreated.
			if(oldVersion < 35 && newVersion >= 35){
				// Both drops have no IF EXISTS, so app_soft and app_config must both be present or
				// the upgrade fails here.
				db.execSQL("drop table app_soft");
				db.execSQL("drop table app_config");
				
			// The DDL is the same as in onCreate.
			db.execSQL("CREATE TABLE \"app_soft\" ("+
            	"\"id\"  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
            	"\"soft_name\"  TEXT,"+						// 软件名称
            	"\"soft_desc\"  TEXT,"+					   // 软件描述
            	"\"soft_download_url\"  TEXT,"+					// 软件下载地址
            	"\"soft_category_id\"  INTEGER,"+					// 软件分类ID
            	"\"soft_logo\"  TEXT,"+ //软件图标
            	"\"soft_picture\"  TEXT,"+					// 软件图片
            	"\"soft_package_name\"  TEXT,"+					//软件包名
            	"\"soft_keywords\"  TEXT,"+					//软件关键字
            	"\"soft_seq\"  INTEGER DEFAULT 0"+					//软件序列号
                ");");
			
		
		// Saved config values go with the dropped table, so the recreated app_config starts with
		// no rows.
		db.execSQL("CREATE TABLE \"app_config\" ("+
        		"\"config_id\"  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
        		"\"config_name\"  TEXT(512),"+
        		"\"config_value\"  TEXT(1024),"+
        		"\"config_default_value\"  TEXT(1024),"+
        		"\"config_type\"  INTEGER DEFAULT 0,"+
        		"\"sync\"  INTEGER DEFAULT 0"+
        		");");
			}
			
			// For an old version of 38 or lower this block and the next one both run, so
			// app_category is rebuilt twice in a row.
			if(oldVersion <= 38 && newVersion >= 39){
				// The only difference from the next block is >= 39 against > 39: old 38 to new 39
				// runs only this block, and old 39 to new 40 runs only the next one.
				db.execSQL("drop table app_category");
				db.execSQL("CREATE TABLE \"app_category\" (\"id\"  INTEGER NOT NULL,"+ //分类ID
				"\"name\"  TEXT,"+ //分类名称
				"\"desc\"  TEXT,"+ //分类描述
				"\"type\"  INTEGER,"+
				"\"parentId\"  INTEGER,"+//分类父ID
				"\"count\"  INTEGER DEFAULT 0,"+//分类下的题目的数量
				"\"version\"  INTEGER DEFAULT 0,"+
				"\"newVersion\" INTEGER DEFAULT 0,"+
				 "\"status\" INTEGER DEFAULT 1,"+
				"\"isFree\"  INTEGER,"+ //是否免费
				"\"rightCount\"  INTEGER DEFAULT 0,"+ //分类下题目的正确总数量				
				"\"wrongCount\"  INTEGER DEFAULT 0,"+ //分类下题目的错误总数量
				"\"childrenCount\"  INTEGER DEFAULT 0,"+//分类下问题的总个数-之前的count是自己的总个数，不包括子分类的个数
				"PRIMARY KEY (\"id\")" +
				");");
			}
			
			// An old version of exactly 39 reaches this block but not the one above.
			if(oldVersion <= 39 && newVersion > 39){
				db.execSQL("drop table app_category");
				db.execSQL("CREATE TABLE \"app_category\" (\"id\"  INTEGER NOT NULL,"+ //分类ID
				"\"name\"  TEXT,"+ //分类名称
				"\"desc\"  TEXT,"+ //分类描述
				"\"type\"  INTEGER,"+
				"\"parentId\"  INTEGER,"+//分类父ID
				"\"count\"  INTEGER DEFAULT 0,"+//分类下的题目的数量
				"\"version\"  INTEGER DEFAULT 0,"+
				"\"newVersion\" INTEGER DEFAULT 0,"+
				 "\"status\" INTEGER DEFAULT 1,"+
				"\"isFree\"  INTEGER,"+ //是否免费
				"\"rightCount\"  INTEGER DEFAULT 0,"+ //分类下题目的正确总数量				
				"\"wrongCount\"  INTEGER DEFAULT 0,"+ //分类下题目的错误总数量
				"\"childrenCount\"  INTEGER DEFAULT 0,"+//分类下问题的总个数-之前的count是自己的总个数，不包括子分类的个数
				"PRIMARY KEY (\"id\")" +
				");");
			}
			
			// app_question_fav is created without a drop first, so it fails the upgrade if the
			// table already exists.
			if(oldVersion <= 402 && newVersion > 402){
				// For old versions below 33, app_practice has already been rebuilt once in this
				// call by the version-33 block.
				db.execSQL("drop table app_practice");
				db.execSQL("CREATE TABLE \"app_practice\" ("+
            		"\"id\"  INTEGER NOT NULL," +
            		"\"question_id\"  INTEGER," +
                "\"practice_type\"  INTEGER," +	//练习类型
                "\"my_answer\"  TEXT," +	
            		"\"right\"  INTEGER," +
            		"\"time\"  INTEGER," +
            		"\"spend_time\"  INTEGER," +
                "\"sync\"  INTEGER DEFAULT 0," +//同步到服务器状态
                "\"del_flag\"  INTEGER DEFAULT 0," +//删除标志位
            		"\"do_time\" INTEGER DEFAULT 0,"+
                "PRIMARY KEY (\"id\")"+
              ");") ;
				
				// The DDL is the same as in onCreate.
				db.execSQL("CREATE TABLE \"app_question_fav\" (\"id\"  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
                        "\"question_id\"  INTEGER NOT NULL,"+ // 题目ID
                        "\"fav\"  INTEGER DEFAULT 0,"+ // 是否收藏
                        "\"error_exercise\"  INTEGER DEFAULT 0,"+ // 是否在错题练习中
                        "\"fav_time\"  INTEGER DEFAULT 0,"+// 收藏时间
                        "\"err_time\"  INTEGER DEFAULT 0,"+// 出错时间
                        "\"sync\"  INTEGER DEFAULT 0"+// 同步到服务器状态
                        ");");
				
				// For an old version of 402 or lower and a target above 409, the next block drops
				// and recreates this table once more.
				db.execSQL("drop table app_question");
				db.execSQL("CREATE TABLE \"app_question\" ("+
            		"\"id\"  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
            		"\"commonSubject\"  TEXT,"+  // 题目内容模板，包含没有答案的题干内容
            		"\"subject\"  TEXT,"+ //  具体题目内容
            		"\"answers\"  TEXT,"+  //  答案内容
            		"\"questionAnswer\"  TEXT,"+ // 参考答案
                    "\"analysis\"  TEXT,"+//分析
            		"\"typeId\"  INTEGER NOT NULL,"+ // 题目的类型ID
            		"\"typeName\"  TEXT,"+//题目的类型名称
            		"\"catId\"  INTEGER NOT NULL,"+ // 题目的分类ID
            		"\"maxNum\"  INTEGER DEFAULT 1,"+ // 题目答案个数
            		"\"subId\"  INTEGER,"+   //  题目在试题列表中的编号
            		"\"hardness\"  TEXT,"+ // 题目难度
                    "\"version\"  INTEGER DEFAULT 0,"+
            		"\"view_times\"  INTEGER DEFAULT 0,"+					//浏览次数	
            		"\"wrong_times\"  INTEGER DEFAULT 0,"+					//错误次数
            		"\"right_times\"  INTEGER DEFAULT 0,"+					//正确次数
            		"\"user_hardness\"  INTEGER DEFAULT 0,"+				//用户认为的难度
            		"\"last_view_time\"  INTEGER DEFAULT 0,"+				//上一次浏览的时间
            		"\"all_right_times\"  INTEGER DEFAULT 0,"+				//所有用户做对的次数
            		"\"all_error_times\"  INTEGER DEFAULT 0,"+				//所以用户错的次数
            		"\"all_error_rate\"  REAL DEFAULT 0,"+					//所有用户的出错的比率
                    "\"extra1\"  TEXT,"+ //扩展字段1
                    "\"extra2\"  TEXT,"+ //扩展字段2
                    "\"extra3\"  TEXT,"+ //扩展字段3
                    "\"extra4\"  TEXT,"+ //扩展字段4
                    "\"extra5\"  TEXT,"+ //扩展字段5
                    "\"extra6\"  TEXT"+//扩展字段6
            		");");
			}	
			
			// An old version between 403 and 409 reaches only this block, and app_question is the
			// only table it rebuilds.
			if(oldVersion <= 409 && newVersion > 409){
				db.execSQL("drop table app_question");
				db.execSQL("CREATE TABLE \"app_question\" ("+
            		"\"id\"  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
            		"\"commonSubject\"  TEXT,"+  // 题目内容模板，包含没有答案的题干内容
            		"\"subject\"  TEXT,"+ //  具体题目内容
            		"\"answers\"  TEXT,"+  //  答案内容
            		"\"questionAnswer\"  TEXT,"+ // 参考答案
                    "\"analysis\"  TEXT,"+//分析
            		"\"typeId\"  INTEGER NOT NULL,"+ // 题目的类型ID
            		"\"typeName\"  TEXT,"+//题目的类型名称
            		"\"catId\"  INTEGER NOT NULL,"+ // 题目的分类ID
            		"\"maxNum\"  INTEGER DEFAULT 1,"+ // 题目答案个数
            		"\"subId\"  INTEGER,"+   //  题目在试题列表中的编号
            		"\"hardness\"  TEXT,"+ // 题目难度
                    "\"version\"  INTEGER DEFAULT 0,"+
            		"\"view_times\"  INTEGER DEFAULT 0,"+					//浏览次数	
            		"\"wrong_times\"  INTEGER DEFAULT 0,"+					//错误次数
            		"\"right_times\"  INTEGER DEFAULT 0,"+					//正确次数
            		"\"user_hardness\"  INTEGER DEFAULT 0,"+				//用户认为的难度
            		"\"last_view_time\"  INTEGER DEFAULT 0,"+				//上一次浏览的时间
            		"\"all_right_times\"  INTEGER DEFAULT 0,"+				//所有用户做对的次数
            		"\"all_error_times\"  INTEGER DEFAULT 0,"+				//所以用户错的次数
            		"\"all_error_rate\"  REAL DEFAULT 0,"+					//所有用户的出错的比率
                    "\"extra1\"  TEXT,"+ //扩展字段1
                    "\"extra2\"  TEXT,"+ //扩展字段2
                    "\"extra3\"  TEXT,"+ //扩展字段3
                    "\"extra4\"  TEXT,"+ //扩展字段4
                    "\"extra5\"  TEXT,"+ //扩展字段5
                    "\"extra6\"  TEXT"+//扩展字段6
            		");");
			}	
			
			
			
		} catch (Exception e) {
			e.printStackTrace();
			// The method compiles without a throws clause because the try body throws only
			// unchecked exceptions, and Java's precise rethrow lets them pass through a catch of
			// Exception.
			throw e;
		}
		
	}

}
