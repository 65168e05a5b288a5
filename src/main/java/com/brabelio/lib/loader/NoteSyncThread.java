/*
 * Syncs notes page by page off the main thread. Each valid page is saved and reported with a
 * running loaded count and the server total. With loadAll set, the thread keeps raising the
 * loader's page until the last page. The first invalid page ends the run with its error message as
 * code -1.
 */
package com.brabelio.lib.loader;

import com.brabelio.lib.bean.NoteList;
import com.brabelio.lib.dao.NoteDao;
import com.brabelio.lib.util.LogUtil;

class NoteSyncThread extends Thread {
    final NoteLoader loader;

    NoteSyncThread(NoteLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.sendMessage(0, "正在同步笔记");
        try {
            HttpClient.init(this.loader.context);
            NoteList noteList;
            while (true) {
                noteList = this.loader.fetchNotes();
                if (!this.loader.isValid(noteList)) {
                    break;
                }
                NoteDao.saveAll(noteList.getList());
                // The loaded count assumes pages of 100: page 3 with 40 notes reports 40 + 200 =
                // 240.
                this.loader.sendMessage(2, noteList, noteList.getList().size() + ((this.loader.page - 1) * 100), this.loader.getTotal(noteList));
                // a full page with more items left on the server
                if (noteList.getList().size() >= 100 && this.loader.getTotal(noteList) > noteList.getList().size() + ((this.loader.page - 1) * 100)) {
                    // Without loadAll the run stops after this page's message with no code-1
                    // message, and page keeps its value.
                    if (this.loader.loadAll) {
                        this.loader.page++;
                        continue;
                    }
                    return;
                }
                this.loader.sendMessage(1);
                return;
            }
            LogUtil.log("发现服务器返回的错误" + noteList.getError_message());
            this.loader.sendMessage(-1, noteList.getError_message());
        } catch (Exception e) {
            e.printStackTrace();
            this.loader.sendMessage(-1, "系统运行异常");
        }
    }
}
