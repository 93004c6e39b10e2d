/*
 * Runnable that opens storage through AdLoadHelper.openMmkv for ChannelHolder.key and passes it,
 * together with the stored Page, to ChannelHolder.process. It logs the elapsed milliseconds
 * through PerfLogger only when they exceed the threshold.
 */
package unnamed;

public final class TimedTask2 implements Runnable {

    // 定义一个字段来存储定时任务
    public final Page task;

    // 构造函数，用于创建 TimedTask2 实例
    public TimedTask2(Page task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // 开始时间对程序进行计时
        long startTime = System.currentTimeMillis();

        // 使用 ChannelHolder 的 process 方法处理定时任务
        ChannelHolder.process(AdLoadHelper.openMmkv(ChannelHolder.key), task);

        // 结束时间对程序进行计时
        long endTime = System.currentTimeMillis();

        // 执行时间
        long executionTime = endTime - startTime;

        // 超过阈值时输出执行时间
        if (executionTime > 1793199080185L) {
            PerfLogger.log(executionTime, "", System.out);
        }
    }
}
