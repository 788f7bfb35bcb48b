// 替身：未提供的第三方库 me.leefeng.promptlibrary 的按钮，按本应用的调用写成
package me.leefeng.promptlibrary;

/**
 * 提示框里的一个按钮：文字和点击监听（监听可为 null，点击后只关闭提示框）
 */
public class PromptButton {

    private final String text;
    private final PromptButtonListener listener;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public PromptButtonListener getListener() {
        return listener;
    }
}
