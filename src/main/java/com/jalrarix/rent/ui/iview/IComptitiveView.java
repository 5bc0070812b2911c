/*
 * View callbacks for two responses, one carrying a CompetitiveResult and the other a single
 * Competitive, each with an int control code.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.Competitive;
import com.jalrarix.rent.net.model.CompetitiveResult;

public interface IComptitiveView extends IBaseView {
    void showCompetitiveRsp(int controlCode, Response<CompetitiveResult> response);
    void showCompetitiveInfoRsp(int controlCode, Response<Competitive> response);
}
