-- 题库。type：1 判断题，2 单选题，3 不进入练习的题；answer 为正确选项的序号 (从 0 起)
create table chapter(id integer primary key, name text);
create table questionBank(id integer primary key, classId integer, type integer, sortno integer,
	question text, options text, answer text,
	inWrongFlag integer not null default 0, collectedFlag integer not null default 0);
-- 随机试题与模拟考试的题，按 id 排序
create table randomQuestion(id integer primary key, questionId integer);
insert into chapter values (1, '道路交通安全法律、法规'), (2, '道路交通信号');
insert into questionBank(id, classId, type, sortno, question, options, answer) values
	(1, 1, 1, 2, '驾驶机动车上路前应当检查车辆的安全技术性能。', '正确|错误', '0'),
	(2, 1, 2, 1, '饮酒后驾驶机动车会受到什么处理？', '口头警告|暂扣驾驶证并罚款|不予处理|只记录在案', '1'),
	(3, 2, 1, 3, '黄灯持续闪烁时，车辆可以不减速通过路口。', '正确|错误', '1'),
	(4, 2, 2, 5, '路口红灯亮时，车辆应当怎样做？', '加速通过|停在停止线以外|鸣喇叭通过|从右侧绕行', '1'),
	(5, 1, 3, 4, '申请小型汽车驾驶证的年龄下限是多少？', '16 周岁|18 周岁|20 周岁|21 周岁', '1');
