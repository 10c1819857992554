/*
 * Wraps two unrelated behaviours in one function object chosen by kind. Kind 0 turns a
 * TransactionFilter into a transaction query: it picks a task type and code from which filter
 * fields are set, submits the task to the single database executor and blocks until it returns its
 * result. Kind 1 renders a KTypeProjection as text, and any other kind renders a value while
 * guarding against a collection that holds itself.
 */
package ankit.cashcalculator

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException

class DispatchingFunction(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
	override fun invoke(param: Any?): Any? {
		// Any kind other than 0 or 1 takes the last branch, which compares by identity, so a
		// collection listing itself prints "(this Collection)" instead of recursing; a null param
		// gives "null".
		when (kind) {
			0 -> {
				// Picks the transaction query that matches the filter and waits for its result
				val filter = param as TransactionFilter
				val viewModel = target as TransactionViewModel
				val fromDate = filter.fromDate
				val repository = viewModel.repository
				val remark = filter.remark
				val category = filter.category
				var liveData: Any? = null
				val expenseOnly = filter.expenseOnly
				val incomeOnly = filter.incomeOnly
				// A null fromDate selects the five undated queries; otherwise toDate is read too
				// and both are parsed to epoch milliseconds. Branches test in fixed priority:
				// category, remark, incomeOnly, expenseOnly, then none, so a filter with both
				// category and remark set queries by category alone.
				if (fromDate == null) {
					val searchText = filter.searchText
					if (category != null) {
						val task = FilterQueryTask(repository, category, searchText, 1)
						// The calling thread waits behind every task queued earlier on the single
						// database thread. If the task throws or the wait is interrupted, the
						// trace is printed and liveData stays null, which is what the caller
						// receives.
						val future = CashCalculatorDatabase.executor.submit(task)
						try {
							liveData = future.get()
						} catch (e2: InterruptedException) {
							e2.printStackTrace()
						} catch (e2: ExecutionException) {
							e2.printStackTrace()
						}
					} else if (remark != null) {
						val task = FilterQueryTask(repository, remark, searchText, 0)
						val future = CashCalculatorDatabase.executor.submit(task)
						try {
							liveData = future.get()
						} catch (e2: InterruptedException) {
							e2.printStackTrace()
						} catch (e2: ExecutionException) {
							e2.printStackTrace()
						}
					} else if (incomeOnly == 1) {
						val task = TransactionQueryTask(repository, searchText, 2)
						val future = CashCalculatorDatabase.executor.submit(task)
						try {
							liveData = future.get()
						} catch (e2: InterruptedException) {
							e2.printStackTrace()
						} catch (e2: ExecutionException) {
							e2.printStackTrace()
						}
					} else if (expenseOnly == 1) {
						val task = TransactionQueryTask(repository, searchText, 4)
						val future = CashCalculatorDatabase.executor.submit(task)
						try {
							liveData = future.get()
						} catch (e2: InterruptedException) {
							e2.printStackTrace()
						} catch (e2: ExecutionException) {
							e2.printStackTrace()
						}
					} else {
						val task = TransactionQueryTask(repository, searchText, 8)
						val future = CashCalculatorDatabase.executor.submit(task)
						try {
							liveData = future.get()
						} catch (e2: InterruptedException) {
							e2.printStackTrace()
						} catch (e2: ExecutionException) {
							e2.printStackTrace()
						}
					}
				} else {
					val toDate = filter.toDate
					if (category != null) {
						// The pattern needs date and time to the second, read in the device
						// locale; a string lacking the time part fails to parse.
						val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
						var startDate: Date? = null
						var endDate: Date?
						try {
							startDate = format.parse(fromDate)
							endDate = format.parse(toDate)
						} catch (e2: ParseException) {
							e2.printStackTrace()
							endDate = null
						}
						// A missing date becomes 0, so an unparsable toDate yields a range ending
						// at epoch zero while the start keeps its parsed milliseconds.
						val startTime = startDate?.time ?: 0L
						val endTime = endDate?.time ?: 0L
						// Category uses code 0 here but code 1 in the undated FilterQueryTask, and
						// remark the reverse, so codes are specific to each task type.
						val task = FilteredTransactionTask(repository, category, startTime, endTime, filter.searchText, 0)
						val future = CashCalculatorDatabase.executor.submit(task)
						try {
							liveData = future.get()
						} catch (e2: InterruptedException) {
							e2.printStackTrace()
						} catch (e2: ExecutionException) {
							e2.printStackTrace()
						}
					} else if (remark != null) {
						val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
						var startDate: Date? = null
						var endDate: Date?
						try {
							startDate = format.parse(fromDate)
							endDate = format.parse(toDate)
						} catch (e2: ParseException) {
							e2.printStackTrace()
							endDate = null
						}
						val startTime = startDate?.time ?: 0L
						val endTime = endDate?.time ?: 0L
						val task = FilteredTransactionTask(repository, remark, startTime, endTime, filter.searchText, 1)
						val future = CashCalculatorDatabase.executor.submit(task)
						try {
							liveData = future.get()
						} catch (e2: InterruptedException) {
							e2.printStackTrace()
						} catch (e2: ExecutionException) {
							e2.printStackTrace()
						}
					} else if (incomeOnly == 1) {
						val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
						var startDate: Date? = null
						var endDate: Date?
						try {
							startDate = format.parse(fromDate)
							endDate = format.parse(toDate)
						} catch (e2: ParseException) {
							e2.printStackTrace()
							endDate = null
						}
						val startTime = startDate?.time ?: 0L
						val endTime = endDate?.time ?: 0L
						// Dated income, expense and unfiltered queries all use TransactionCallable
						// and differ only in the code: 5, 0 and 6.
						val task = TransactionCallable(repository, startTime, endTime, filter.searchText, 5)
						val future = CashCalculatorDatabase.executor.submit(task)
						try {
							liveData = future.get()
						} catch (e2: InterruptedException) {
							e2.printStackTrace()
						} catch (e2: ExecutionException) {
							e2.printStackTrace()
						}
					} else if (expenseOnly == 1) {
						val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
						var startDate: Date? = null
						var endDate: Date?
						try {
							startDate = format.parse(fromDate)
							endDate = format.parse(toDate)
						} catch (e2: ParseException) {
							e2.printStackTrace()
							endDate = null
						}
						val startTime = startDate?.time ?: 0L
						val endTime = endDate?.time ?: 0L
						val task = TransactionCallable(repository, startTime, endTime, filter.searchText, 0)
						val future = CashCalculatorDatabase.executor.submit(task)
						try {
							liveData = future.get()
						} catch (e2: InterruptedException) {
							e2.printStackTrace()
						} catch (e2: ExecutionException) {
							e2.printStackTrace()
						}
					} else {
						val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
						var startDate: Date? = null
						var endDate: Date?
						try {
							startDate = format.parse(fromDate)
							endDate = format.parse(toDate)
						} catch (e2: ParseException) {
							e2.printStackTrace()
							endDate = null
						}
						val startTime = startDate?.time ?: 0L
						val endTime = endDate?.time ?: 0L
						val task = TransactionCallable(repository, startTime, endTime, filter.searchText, 6)
						val future = CashCalculatorDatabase.executor.submit(task)
						try {
							liveData = future.get()
						} catch (e2: InterruptedException) {
							e2.printStackTrace()
						} catch (e2: ExecutionException) {
							e2.printStackTrace()
						}
					}
				}
				return liveData
			}
			1 -> {
				// Renders a type projection: "*", or the type with its variance prefix
				val projection = param as kotlin.reflect.KTypeProjection
				val variance = projection.variance
				// A null variance marks a star projection, so "*" comes back without touching the
				// type.
				if (variance == null) return "*"
				val type = projection.type
				val typeRef = type as? kotlin.jvm.internal.TypeReference
				// Both paths end in the type's own toString; the cast does not change which text
				// is produced.
				val text = typeRef?.toString() ?: type.toString()
				// Ordinal plus one maps INVARIANT, IN and OUT to 1, 2 and 3; for example an OUT
				// projection of String gives "out kotlin.String", an invariant one just
				// "kotlin.String".
				return when (variance.ordinal + 1) {
					1 -> text
					2 -> "in ".plus(text)
					3 -> "out ".plus(text)
					else -> throw NoWhenBranchMatchedException()
				}
			}
			else -> return if (param === target) "(this Collection)" else param.toString()
		}
	}
}
