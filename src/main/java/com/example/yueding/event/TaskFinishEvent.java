package com.example.yueding.event;

/**
 * The finished task's type id, result, score and bonus score, for the clock-in dialog.
 */
public final class TaskFinishEvent {
    public String typeId;
    public String resultType;
    public String score;
    public String scoreAdd;

    public TaskFinishEvent(String typeId, String resultType, String score, String scoreAdd) {
        this.typeId = typeId;
        this.resultType = resultType;
        this.score = score;
        this.scoreAdd = scoreAdd;
    }
}
